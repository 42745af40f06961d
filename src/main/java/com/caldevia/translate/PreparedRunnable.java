package com.caldevia.translate;

/**
 * Runnable that notifies the {@link MediaCallback} stored in a
 * {@link ResultCallbackHolder}, if any, via {@code onPrepared()}.
 */
public final class PreparedRunnable implements Runnable {
    public final ResultCallbackHolder holder;

    public PreparedRunnable(final ResultCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final MediaCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onPrepared();
        }
    }
}
