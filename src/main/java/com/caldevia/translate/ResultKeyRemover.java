/*
 * Clears a finished key from PendingTasks.tasksByKey and sets the shared done flag; when no keys
 * remain, it marks PendingTasks idle.
 */
package com.caldevia.translate;

import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultKeyRemover implements LottieListener {
    public final String key;
    public final AtomicBoolean done;

    @Override
    public final void onResult(Object object) {
        String key = this.key;
        AtomicBoolean done = this.done;
        HashMap tasks = PendingTasks.tasksByKey;
        // Removing a key that is absent changes nothing, but idle is still set if the map is
        // empty.
        tasks.remove(key);
        done.set(true);
        // the last pending task has finished
        if (tasks.size() == 0) {
            PendingTasks.setIdle(true);
        }
    }

    public ResultKeyRemover(String key, AtomicBoolean atomicBoolean) {
        this.key = key;
        this.done = atomicBoolean;
    }
}
