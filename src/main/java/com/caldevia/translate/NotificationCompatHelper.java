/*
 * Thin static wrappers that call the bubble, long-lived shortcut and locus id APIs directly on the
 * platform objects. No version check happens here, so callers must use them only where the
 * platform provides these methods.
 */
package com.caldevia.translate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class NotificationCompatHelper {

    public static boolean canBubbleCompat(NotificationChannel channel) {
        return channel.canBubble();
    }

    public static void setLongLivedCompat(ShortcutInfo.Builder shortcutInfo,
        boolean isLongLived) {
        shortcutInfo.setLongLived(isLongLived);
    }

    public static void setLocusIdCompat(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static LocusId getLocusIdCompat(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getLocusId();
    }
}
