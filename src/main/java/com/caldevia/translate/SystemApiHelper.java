/*
 * Static wrappers that forward to platform setters on notification action, notification and
 * shortcut builders, and to Trace's async-section and counter calls.
 */
package com.caldevia.translate;

import android.app.Notification;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.os.Trace;

public final class SystemApiHelper {

    public static void setContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void applyBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }

    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    /**
     * The argument order is swapped compared with Trace: the cookie and counter value come first
     * here, and the name comes second.
     */
    public static void endAsyncSection(int i, String name) {
        Trace.endAsyncSection(name, i);
    }

    public static void setTraceCounter(long v, String name) {
        Trace.setCounter(name, v);
    }

}
