/*
 * Static wrappers that pass an authentication-required flag to a notification action builder and
 * an Icon to a big picture style, forwarding their arguments unchanged.
 */
package com.caldevia.translate;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class NotificationHelper {
    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }
}
