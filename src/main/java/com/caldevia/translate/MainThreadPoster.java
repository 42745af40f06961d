/*
 * Hands the runnable to BackgroundExecutor.post, which does the actual posting.
 */
package com.caldevia.translate;

/**
 * 把界面任务投递到主线程。
 */
public final class MainThreadPoster {

    public static void post(Runnable runnable) {
        BackgroundExecutor.post(runnable);
    }
}
