package com.caldevia.translate;

/**
 * Log tag of AppLog.
 */
public final class LogTag {
    public static final String TAG = "AppLog";
}
