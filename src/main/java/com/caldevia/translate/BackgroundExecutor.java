/*
 * Runs work on one of two shared dispatchers. The execute-style methods hand tasks to a single
 * static thread pool. The post-style methods queue them on a Handler bound to the main looper,
 * either at once or after a delay. Every alias of a group calls the same target, so choosing one
 * name over another changes nothing. Tasks on the pool run in no set order; main-thread posts run
 * in the order they were queued.
 */
package com.caldevia.translate;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程调度：后台任务交给线程池，界面任务投递到主线程。
 * The several names are the ones the callers use; each pair of delayed methods takes its
 * arguments in either order.
 */
public final class BackgroundExecutor {
    /**
     * A cached pool creates a thread when none is idle and reuses idle ones, so background tasks
     * never wait behind each other and may run at the same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so anything posted runs on the UI thread whichever thread posts
     * it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    // 后台执行
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnIoThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnDiskThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    // 主线程执行
    public static void post(Runnable runnable) {
        // Returns at once. The runnable runs later, after work already queued, even when the
        // caller is on the main thread.
        MAIN.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void executeOnUi(Runnable runnable) {
        MAIN.post(runnable);
    }

    // 主线程延时执行
    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay is in milliseconds. A zero or negative delay queues the runnable for the next
        // turn of the main loop.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainDelayed(long delayMillis, Runnable runnable) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
