/*
 * Dispatches the SMS login page's button clicks on type. The login and resend cases first show the
 * loading dialog on the UI thread and then queue a TaskRunnable in the background: 21 with the
 * entered code, and 12 with the phone number.
 */
package com.caldevia.translate;

import android.text.TextUtils;
import android.view.View;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

/**
 * 短信登录页按钮：0 勾选/取消协议，1 用验证码登录，2 倒计时结束后重发验证码，3 其他方式登录（返回上一页）。
 */
public final class SmsLoginClickListener implements View.OnClickListener {
    public final XuanzSmsLoginActivity activity;
    public final int type;

    public SmsLoginClickListener(XuanzSmsLoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        XuanzSmsLoginActivity activity = this.activity;
        switch (type) {
            case 0:
                // Flips passwordVisible, and updateEyeIcon then redraws the icon to match.
                activity.passwordVisible = !activity.passwordVisible;
                activity.updateEyeIcon();
                return;
            case 1: {
                String code = activity.binding.codeInput.getText().toString();
                // An empty code field does nothing and shows no message.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                StringUtils2.hideSoftInput(activity.binding.codeInput);
                BackgroundExecutor.runOnUiThread(new SmsLoginProgressTask(activity, 1));
                BackgroundExecutor.runInBackground(new TaskRunnable(21, activity, code));
                return;
            }
            case 2:
                // While the countdown runs the code cannot be sent again.
                if (activity.isCounting) {
                    return;
                }
                BackgroundExecutor.runOnUiThread(new SmsLoginProgressTask(activity, 1));
                BackgroundExecutor.runInBackground(new TaskRunnable(12, activity, activity.binding.phoneInput.getText().toString()));
                return;
            // Any type other than 0, 1 or 2 lands here and finishes the activity.
            default:
                activity.finish();
        }
    }
}
