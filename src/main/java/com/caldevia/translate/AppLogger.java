/*
 * A single shared logger that writes to the Android log. error formats the message and attaches
 * the throwable; log writes a debug line under the given tag.
 */
package com.caldevia.translate;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * AppLog's own logger; each "{}" in a message is replaced by the next argument.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void error(String message, @Nullable Throwable throwable, Object... args) {
        Log.e(LogTag.TAG, format(message, args), throwable);
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    private static String format(String message, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int found;
        // Example: format("a {} b {}", 1) gives "a 1 b {}". Extra placeholders stay literal and
        // extra arguments are ignored.
        while (argIndex < args.length && (found = message.indexOf("{}", start)) >= 0) {
            builder.append(message, start, found).append(args[argIndex++]);
            start = found + 2;
        }
        return builder.append(message.substring(start)).toString();
    }
}
