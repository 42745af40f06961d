/*
 * Click listener for the SMS login screen, where the action type picks the behavior. Type 0
 * toggles the activity's passwordVisible flag and refreshes the eye icon. Type 1 validates the
 * typed phone number, then either asks for agreement or starts the login. Any other type opens the
 * user-terms page in a web view. All the state it reads and changes lives on the activity.
 */
package com.caldevia.translate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class LoginClickListener implements View.OnClickListener {
    public final int actionType;
    public final XuanzSmsLoginActivity loginActivity;

    public LoginClickListener(XuanzSmsLoginActivity activity, int type) {
        actionType = type;
        loginActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                XuanzSmsLoginActivity activity = loginActivity;

                // The same flag gates action 1: while it is false, login shows the agreement
                // dialog instead of proceeding.
                activity.passwordVisible = !activity.passwordVisible;
                activity.updateEyeIcon();
                return;
            case 1:
                XuanzSmsLoginActivity smsLoginActivity = loginActivity;
                String obj = smsLoginActivity.binding.phoneInput.getText().toString();

                if (TextUtils.isEmpty(obj)) {
                    XuanzToastUtilKt.showToastShort(smsLoginActivity, R.string.回顾7索麒少);
                    return;
                } else if (!obj.matches("^1([3456789])\\d{9}$")) {
                    XuanzToastUtilKt.showToastShort(smsLoginActivity, R.string.RevolveSixRise);
                    return;
                } else if (!smsLoginActivity.passwordVisible) {
                    // The confirm action gets the activity, the dialog and the phone number, and
                    // cancel uses ClickHandler type 0. A toast is shown together with the dialog.
                    SmsLoginAgreementDialog smsLoginAgreementDialog = new SmsLoginAgreementDialog(smsLoginActivity);
                    smsLoginAgreementDialog.setCanceledOnTouchOutside(true);
                    smsLoginAgreementDialog.confirmListener = new SmsAgreementAction(smsLoginActivity, smsLoginAgreementDialog, obj);
                    smsLoginAgreementDialog.cancelListener = new ClickHandler(smsLoginAgreementDialog, 0);
                    smsLoginAgreementDialog.show();
                    XuanzToastUtilKt.showToastShort(smsLoginActivity, smsLoginActivity.getString(R.string.RevolveSixRiseAgreementNotice));
                    return;
                } else {
                    StringUtils2.hideSoftInput(smsLoginActivity.binding.phoneInput);
                    // The progress task is posted to the UI thread first, then the login work
                    // carrying the phone number starts in the background.
                    BackgroundExecutor.runOnUiThread(new SmsLoginProgressTask(smsLoginActivity, 1));
                    BackgroundExecutor.runInBackground(new TaskRunnable(12, smsLoginActivity, obj));
                    return;
                }
            default:
                Context context = loginActivity;
                XuanzWebViewActivity.start(context, context.getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html",context.getString(R.string.OneKeyLoginContractNotice));
                return;
        }
    }
}
