/*
 * Thin static wrappers. One parses HTML into a Spanned with the given flags, and the other asks
 * the activity for permissions over a drag event's content.
 */
package com.caldevia.translate;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;

public final class HtmlUtils {
    /**
     * The flags argument comes first here, the reverse of Html.fromHtml's own order.
     */
    public static Spanned fromHtml(int flags, String html) {
        return Html.fromHtml(html, flags);
    }
    public static void requestDragPermissions(Activity activity, DragEvent event) {
        activity.requestDragAndDropPermissions(event);
    }
}
