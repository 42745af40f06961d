/*
 * Handles the back, clear and privacy-policy clicks on the SMS login page, using canSendCode to
 * tell which panel a back press should leave.
 */
package com.caldevia.translate;

import android.view.View;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

/**
 * 短信登录页导航：0 返回（在验证码面板时回到手机号面板，否则关闭），1 清空手机号，2 打开隐私政策。
 */
public final class SmsLoginNavListener implements View.OnClickListener {
    public final XuanzSmsLoginActivity activity;
    public final int type;

    public SmsLoginNavListener(XuanzSmsLoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        XuanzSmsLoginActivity activity = this.activity;
        switch (type) {
            case 0:
                // With canSendCode false, back sets it to true and scrolls the panel fully left
                // instead of closing, so a second back finishes the activity.
                if (!activity.canSendCode) {
                    activity.canSendCode = true;
                    activity.binding.panelScrollView.fullScroll(View.FOCUS_LEFT);
                    return;
                }
                activity.finish();
                return;
            case 1:
                activity.binding.phoneInput.setText("");
                return;
            // Types other than 0 and 1 open the privacy page, whose address is built from the
            // server base url string.
            default:
                XuanzWebViewActivity.start(activity, activity.getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html",
                        activity.getString(R.string.xuanz_translation_privacy_policy));
        }
    }
}
