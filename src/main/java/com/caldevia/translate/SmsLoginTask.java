/*
 * Runnable posted for the SMS login activity that either slides the input panel into view or
 * switches to the code-entry step. Mode 0 animates the panel. Any other mode disables code
 * sending, scrolls the panel to its right side and shows the masked phone number in the title. It
 * then restarts or stops the resend countdown, depending on the activity's isCounting flag.
 */
package com.caldevia.translate;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

public final class SmsLoginTask implements Runnable {
    public final int mode;
    public final XuanzSmsLoginActivity activity;

    public SmsLoginTask(XuanzSmsLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                XuanzSmsLoginActivity activity = this.activity;
                // The starting offset is the panel height, so the panel rises from below into
                // place over 300 ms with ease-in-out.
                activity.binding.panelScrollView.setTranslationY(activity.panelHeight);
                activity.binding.panelScrollView.animate().translationY(0.0f).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                break;
            }
            default: {
                XuanzSmsLoginActivity activity = this.activity;
                activity.canSendCode = false;
                activity.binding.panelScrollView.fullScroll(View.FOCUS_RIGHT);
                activity.binding.phoneInput.clearFocus();
                String phone = activity.binding.phoneInput.getText().toString();
                String fullNumber = TextConcat.join(new StringBuilder(), "+86", phone);
                // Keeps everything but the last seven characters, plus the last three. For an
                // 11-digit number that gives +86 and the first four digits, four stars, then the
                // final three digits. A number shorter than four digits makes substring throw.
                String masked = String.format("%s****%s", fullNumber.substring(0, fullNumber.length() - 7), fullNumber.substring(fullNumber.length() - 3));
                activity.binding.titleText.setText(activity.getString(R.string.xuanz_onekeyloginsdk_code_tip, masked));
                if (activity.isCounting) {
                    // Any running timer is canceled before a new one starts, so only one countdown
                    // drives the button.
                    CountDownTimer countDownTimer = activity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    activity.countDownTimer = new SmsCountdownTimer(activity).start();
                } else {
                    CountDownTimer countDownTimer2 = activity.countDownTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    activity.binding.getCodeButton.setText(activity.getString(R.string.xuanz_onekeyloginsdk_code_get));
                }
                break;
            }
        }
    }
}
