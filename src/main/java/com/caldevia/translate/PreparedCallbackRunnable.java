/*
 * Reports readiness to a MediaCallback when run: action 0 does nothing, any other action calls
 * onPrepared, and a null callback is skipped without error.
 */
package com.caldevia.translate;

public final class PreparedCallbackRunnable implements Runnable {
    public final int action;
    public final com.caldevia.translate.MediaCallback listener;

    public PreparedCallbackRunnable(com.caldevia.translate.MediaCallback mediaCallback, int action) {
        this.action = action;
        this.listener = mediaCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                return;
            default:
                com.caldevia.translate.MediaCallback mediaCallback = this.listener;
                if (mediaCallback != null) {
                    mediaCallback.onPrepared();
                }
        }
    }
}
