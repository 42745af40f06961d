/*
 * Turns a fixed 30-second countdown, ticking every 150 ms, into a 0–100 percentage for a
 * ProgressListener. Progress comes only from elapsed time, and the cast truncates. When the
 * countdown finishes, nothing further is reported.
 */
package com.caldevia.translate.xuanzmodule.doc;

import android.os.CountDownTimer;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final ProgressTimerHolder.ProgressListener listener;

    public ProgressCountDownTimer(ProgressTimerHolder.ProgressListener listener) {
        super(30000L, 150L);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is the elapsed share of 30 s. For example, millisUntilFinished = 15000 gives (15000 / 30000) *
        // 100 = 50.
        this.listener.onProgress((int) (((double) (30000L - millisUntilFinished) / 30000L) * 100));
    }

    @Override
    public void onFinish() {

    }
}
