/*
 * Signals completion: when run, it calls onComplete on the holder's callback as it is at run time,
 * and does nothing if that callback is null.
 */
package com.caldevia.translate;

public final class CompleteRunnable implements Runnable {
    public final ResultCallbackHolder holder;

    @Override
    public final void run() {
        MediaCallback mediaCallback = this.holder.callback;
        if (mediaCallback != null) {
            mediaCallback.onComplete();
        }
    }

    public CompleteRunnable(ResultCallbackHolder holder) {
        this.holder = holder;
    }
}
