/*
 * Works on the SMS login screen and, by type code, either focuses the phone field or hides the
 * loading dialog.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

/**
 * 短信登录页的任务：0 手机号输入框获得焦点并弹出键盘，其他 关闭加载框（发送验证码的请求已返回）。
 */
public final class DelayedSmsFocusTask implements Runnable {
    public final XuanzSmsLoginActivity activity;
    public final int type;

    public DelayedSmsFocusTask(XuanzSmsLoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Focus is requested before the keyboard is shown, since the soft keyboard
                // attaches to the focused view.
                activity.binding.phoneInput.requestFocus();
                StringUtils2.showKeyboard(activity.binding.phoneInput);
                return;
            default:
                // Dialog.dismiss may be called from any thread.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.hideLoading();
                }
        }
    }
}
