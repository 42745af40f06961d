/*
 * Static helpers, each forwarding a single call to a notification, shortcut or camera framework
 * object and returning its result unchanged. No state is kept, and a null argument throws
 * NullPointerException at the forwarded call.
 */
package com.caldevia.translate;

import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.content.pm.ShortcutInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class ApiCompat {
    public static int getShortcutDisabledReason(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }

    public static void removeOutputSurface(OutputConfiguration outputConfiguration, Surface surface) {
        outputConfiguration.removeSurface(surface);
    }

    public static void setActionSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }

    public static boolean isChannelGroupBlocked(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.isBlocked();
    }
}
