/*
 * Writes payment events and failures to logcat under one tag, and starts each line with the page
 * id of the given state, or "_" when there is none.
 */
package com.caldevia.translate;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Records payment errors and notes in the log, tagged with the call's page.
 */
public final class ErrorReporter {
    private static final String TAG = "mspl";

    /**
     * Logged at info level as "page category/name: detail".
     */
    public static void report(@Nullable ActivityState state, String category, String name, String detail) {
        Log.i(TAG, page(state) + " " + category + "/" + name + ": " + detail);
    }

    /**
     * Logged at warn level with the throwable's stack trace attached.
     */
    public static void reportException(@Nullable ActivityState state, String category, String name, Throwable throwable) {
        Log.w(TAG, page(state) + " " + category + "/" + name, throwable);
    }

    private static String page(@Nullable ActivityState state) {
        return state == null ? "_" : state.pageId;
    }
}
