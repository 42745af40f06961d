/*
 * Sets whether the platform may generate reply suggestions for a notification action, through the
 * builder.
 */
package com.caldevia.translate;

import android.app.Notification;

/**
 * 通知动作辅助工具类
 */
public final class NotificationActionHelper {
    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }
}
