/*
 * Drives a countdown view from the platform CountDownTimer, ticking once a second.
 */
package com.caldevia.translate;

import android.os.CountDownTimer;

import com.caldevia.translate.xuanzui.XuanzCountDownView;

/**
 * 订阅页的优惠倒计时：每秒刷新剩余时间，到点显示 00:00:00。
 */
public final class CountDownTimerImpl extends CountDownTimer {
    public final XuanzCountDownView countDownView;

    public CountDownTimerImpl(XuanzCountDownView countDownView, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.countDownView = countDownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countDownView.setTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Zero is set explicitly because the last tick may come with up to a second still left.
        countDownView.setTime(0L);
    }
}
