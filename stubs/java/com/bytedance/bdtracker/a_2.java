// Stands in for an obfuscated AppLog internal: the engine, whose instance (c_3) has a logger (r).
package com.bytedance.bdtracker;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.List;

public final class a_2 {
    public final Instance c_3;

    public a_2(Instance instance) {
        this.c_3 = instance;
    }

    public static final class Instance {
        public final Logger r = new Logger();
    }

    public static final class Logger {
        /**
         * Logs at the given android.util.Log level, prefixed with the tags.
         */
        public void l(int level, List<String> tags, String message, @Nullable Throwable throwable) {
            Log.println(level, "AppLog", tags + " " + message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
        }
    }
}
