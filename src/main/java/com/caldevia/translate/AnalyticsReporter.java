/*
 * Writes a debug log line naming the task; nothing leaves the device.
 */
package com.caldevia.translate;

import android.content.Context;
import android.util.Log;

/**
 * Notes which ad task ran.
 */
public final class AnalyticsReporter {

    public static void report(Context context, String name) {
        Log.d("AnalyticsReporter", "ran " + name);
    }
}
