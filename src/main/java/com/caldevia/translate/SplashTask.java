/*
 * Splash-screen runnable. Mode 0 exits the splash. Any other mode compares the pending
 * get_remote_config string in app_configuration with the stored translate config before opening
 * the main activity. When they differ, the new config is saved, all history and both translation
 * tables are cleared, and the pending value is reset to empty so the wipe runs once for each new
 * config.
 */
package com.caldevia.translate;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;

public final class SplashTask implements Runnable {
    public final int mode;
    public final XuanzSplashActivity activity;

    public SplashTask(XuanzSplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.exitSplash();
                break;
            default:
                SharedPreferences prefs = activity.getSharedPreferences("app_configuration",
                        android.content.Context.MODE_PRIVATE);
                String getRemoteConfig = prefs.getString("get_remote_config", "");
                // An empty pending value means there is nothing to compare, so the main activity
                // opens without touching history.
                if (!TextUtils.isEmpty(getRemoteConfig)) {
                    String configJson = LocalHistoryStore.getTranslateConfig(activity);
                    // When the configs are equal, the pending value is left in place, so the same
                    // comparison repeats on the next launch.
                    if (configJson.equals(getRemoteConfig)) {
                        activity.openMainActivity();
                    } else {
                        LocalHistoryStore.saveTranslateConfig(activity, getRemoteConfig);
                        // The wipe order is: save the new config, clear history, clear both
                        // database tables, reset the pending value, then open the main activity.
                        LocalHistoryStore.clearAllHistory(activity);
                        new XuanzSpeechTranslationDbHelper(activity).clearTable();
                        new XuanzTranslationDbHelper(activity).clearTable();
                        SharedPreferences.Editor editor = activity.getSharedPreferences("app_configuration",
                                android.content.Context.MODE_PRIVATE).edit();
                        editor.putString("get_remote_config", "");
                        editor.apply();
                        activity.openMainActivity();
                    }
                } else {
                    activity.openMainActivity();
                }
                break;
        }
    }
}
