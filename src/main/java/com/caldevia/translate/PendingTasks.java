package com.caldevia.translate;

import java.util.HashMap;

/**
 * Tasks still running, by key, and whether none is left.
 */
public final class PendingTasks {
    public static final HashMap<String, ResultTask<?>> tasksByKey = new HashMap<>();
    public static volatile boolean idle = true;

    public static void setIdle(boolean idle) {
        PendingTasks.idle = idle;
    }
}
