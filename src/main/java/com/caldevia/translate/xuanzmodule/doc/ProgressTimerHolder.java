/*
 * Keeps the current progress timer so callers can stop it. cancelTimer does nothing while no timer
 * has been set.
 */
package com.caldevia.translate.xuanzmodule.doc;

public final class ProgressTimerHolder {
    public ProgressCountDownTimer countDownTimer;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public final void cancelTimer() {
        if (this.countDownTimer != null) this.countDownTimer.cancel();
    }

}
