/*
 * Runs a TaskExecutor call with the context, mode and force flag captured at construction, then
 * reports this class's name to AnalyticsReporter for the same context.
 */
package com.caldevia.translate;

import android.content.Context;

public final class DeferredActionRunnable implements Runnable {
    public final TaskExecutor helper;
    public final Context context;
    public final int mode;
    public final boolean force;

    @Override
    public final void run() {
        helper.execute(context, mode, force);
        String s = DeferredActionRunnable.class.getName();
        // Skipped if execute throws.
        AnalyticsReporter.report(context, s);
    }

    public DeferredActionRunnable(TaskExecutor helper, Context context, int mode, boolean force) {
        this.helper = helper;
        this.context = context;
        this.mode = mode;
        this.force = force;
    }
}
