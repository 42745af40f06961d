/*
 * Drives the resend button through a 60 second countdown in one second steps, and clears
 * isCounting at the end so a resend is allowed again.
 */
package com.caldevia.translate;

import android.os.CountDownTimer;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

/**
 * 验证码重发倒计时：60 秒内“获取验证码”显示剩余秒数，结束后可以重发。
 */
public final class SmsCountdownTimer extends CountDownTimer {
    public final XuanzSmsLoginActivity activity;

    public SmsCountdownTimer(XuanzSmsLoginActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59500 ms left shows as 59s.
        activity.binding.getCodeButton.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        activity.isCounting = false;
        activity.binding.getCodeButton.setText(activity.getString(R.string.xuanz_onekeyloginsdk_code_get));
    }
}
