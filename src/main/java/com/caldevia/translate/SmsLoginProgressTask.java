/*
 * Runs one of two steps on the SMS login screen, chosen by the action given at construction.
 * Action 0 follows a successfully sent code, and any other value shows the loading dialog.
 */
package com.caldevia.translate;

import android.app.Dialog;

import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

public final class SmsLoginProgressTask implements Runnable{
    public final int action;
    public final XuanzSmsLoginActivity activity;

    public SmsLoginProgressTask(XuanzSmsLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0:
                XuanzSmsLoginActivity activity = this.activity;
                activity.getClass();
                // Queues SmsLoginTask with action 1 at zero delay and DelayedSmsFocusTask with
                // action 2, before the flag and toast below.
                BackgroundExecutor.executeDelayed(new SmsLoginTask(activity, 1), 0L);
                BackgroundExecutor.execute(new DelayedSmsFocusTask(activity, 2));
                // Setting isCounting before the queued follow-up task runs makes it start the
                // countdown.
                activity.isCounting = true;
                XuanzToastUtilKt.showToastShort(activity, R.string.sent_successfully);
                return;

            default:
                XuanzSmsLoginActivity activity2 = this.activity;
                Dialog dialog = activity2.loadingDialog;
                // Shows the dialog only when it exists and is hidden, so repeated runs do not show
                // it twice.
                if (dialog != null && !dialog.isShowing()) {
                    activity2.loadingDialog.showLoading();
                    return;
                }
                return;
        }
    }
}
