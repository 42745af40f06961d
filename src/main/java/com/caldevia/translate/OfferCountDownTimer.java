/*
 * CountDownTimer that ticks once a second, writes the remaining milliseconds to the owning
 * OfferDialog's countDownView, and sets it to zero when it finishes.
 */
package com.caldevia.translate;

import android.os.CountDownTimer;

/**
 * 挽留优惠弹窗的倒计时：每秒刷新弹窗里剩余的时间，到点显示 00:00:00。
 */
public final class OfferCountDownTimer extends CountDownTimer {
    public final OfferDialog dialog;

    public OfferCountDownTimer(OfferDialog dialog, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.countDownView.setTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        dialog.countDownView.setTime(0L);
    }
}
