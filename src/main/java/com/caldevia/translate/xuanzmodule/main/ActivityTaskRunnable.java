/*
 * Runs one of three deferred actions on an activity, chosen by taskId, so one Runnable type can be
 * scheduled from different screens.
 */
package com.caldevia.translate.xuanzmodule.main;

import com.caldevia.translate.app.XuanzBaseActivity;

public final class ActivityTaskRunnable implements Runnable {
    public final int taskId;
    public final XuanzBaseActivity activity;

    public ActivityTaskRunnable(XuanzBaseActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Ids 0 and 1 cast to XuanzDailyLanguagesActivity and SimultaneousTranslatedActivity.
        // Every other id, negative ones included, is a splash retry. A mismatched activity throws
        // ClassCastException.
        switch (taskId) {
            case 0:
                XuanzDailyLanguagesActivity.SearchTask.run((XuanzDailyLanguagesActivity) activity);
                break;
            case 1:
                SimultaneousTranslatedActivity.InitDataTask.run((SimultaneousTranslatedActivity) activity);
                break;
            default:
                // retry loading the splash ad
                XuanzSplashActivity splashActivity = (XuanzSplashActivity) activity;
                // The count rises before the call so tryLoadSplashAd compares the new value with
                // its limit.
                ++splashActivity.retryCount;
                splashActivity.tryLoadSplashAd();
                break;
        }
    }
}
