package com.caldevia.translate;

import android.os.CountDownTimer;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

public final class SmsLoginTask implements Runnable {
    public final int mode;
    public final XuanzSmsLoginActivity activity;

    public SmsLoginTask(XuanzSmsLoginActivity xuanzSmsLoginActivity, int i) {
        this.mode = i;
        this.activity = xuanzSmsLoginActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                XuanzSmsLoginActivity xuanzSmsLoginActivity = this.activity;
                xuanzSmsLoginActivity.binding.panelScrollView.setTranslationY(xuanzSmsLoginActivity.panelHeight);
                xuanzSmsLoginActivity.binding.panelScrollView.animate().translationY(0.0f).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                break;
            }
            default: {
                XuanzSmsLoginActivity xuanzSmsLoginActivity = this.activity;
                xuanzSmsLoginActivity.canSendCode = false;
                // 66 == View.FOCUS_RIGHT
                xuanzSmsLoginActivity.binding.panelScrollView.fullScroll(66);
                xuanzSmsLoginActivity.binding.phoneInput.clearFocus();
                String phone = xuanzSmsLoginActivity.binding.phoneInput.getText().toString();
                String fullNumber = TextConcat.join(new StringBuilder(), "+86", phone);
                String masked = String.format("%s****%s", fullNumber.substring(0, fullNumber.length() - 7), fullNumber.substring(fullNumber.length() - 3));
                xuanzSmsLoginActivity.binding.titleText.setText(xuanzSmsLoginActivity.getString(R.string.xuanz_onekeyloginsdk_code_tip, masked));
                if (xuanzSmsLoginActivity.isCounting) {
                    CountDownTimer countDownTimer = xuanzSmsLoginActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    xuanzSmsLoginActivity.countDownTimer = new SmsCountdownTimer(xuanzSmsLoginActivity).start();
                } else {
                    CountDownTimer countDownTimer2 = xuanzSmsLoginActivity.countDownTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    xuanzSmsLoginActivity.binding.getCodeButton.setText(xuanzSmsLoginActivity.getString(R.string.xuanz_onekeyloginsdk_code_get));
                }
                break;
            }
        }
    }
}
