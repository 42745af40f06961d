/*
 * Handles the agree button of the SMS agreement dialog. It closes the dialog and keyboard, shows
 * the loading dialog on the UI thread, and sends the code for phone in the background through
 * TaskRunnable 12.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

/**
 * 短信登录协议弹窗里同意并继续：勾选协议，关闭弹窗，然后给该手机号发送验证码。
 */
public final class SmsAgreementAction implements View.OnClickListener {
    public final XuanzSmsLoginActivity activity;
    public final SmsLoginAgreementDialog dialog;
    public final String phone;

    public SmsAgreementAction(XuanzSmsLoginActivity activity, SmsLoginAgreementDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        activity.passwordVisible = true;
        // updateEyeIcon must follow the flag change so the icon matches passwordVisible.
        activity.updateEyeIcon();
        dialog.dismiss();
        StringUtils2.hideSoftInput(activity.binding.phoneInput);
        BackgroundExecutor.runOnUiThread(new SmsLoginProgressTask(activity, 1));
        BackgroundExecutor.runInBackground(new TaskRunnable(12, activity, phone));
    }
}
