/*
 * On a confirming click, this turns on the local-config flag and empties the stored remote config,
 * saves the chosen engine, and wipes language history and both translation tables. It then
 * relaunches the app through the splash screen in a fresh task and finishes the settings screen.
 * The preference edit is queued before the restart so that the restarted app reads the new
 * settings.
 */
package com.caldevia.translate;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldevia.translate.xuanzdb.XuanzSpeechTranslationDbHelper;
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper;
import com.caldevia.translate.xuanzmodule.main.XuanzSplashActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;

/**
 * 确认切换翻译引擎：开启本地配置（不再被远程配置覆盖），保存新引擎，清空语言记录和翻译记录，然后重启应用。
 */
public final class EngineSwitchListener implements DialogInterface.OnClickListener {
    public final XuanzSettingsActivity activity;
    /**
     * The engine value handed to saveTranslateConfig.
     */
    public final String engine;

    public EngineSwitchListener(XuanzSettingsActivity activity, String engine) {
        this.activity = activity;
        this.engine = engine;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pending remote config is cleared too, so the restart doesn't apply it over the choice.
        activity.getSharedPreferences("app_configuration", 0).edit()
                .putBoolean("translate_config_use_local", true).putString("get_remote_config", "").apply();
        // The same reset SplashTask runs when the engine changes.
        LocalHistoryStore.saveTranslateConfig(activity, engine);
        // History is cleared only after the new engine is saved; the two database tables after it
        // hold the speech and text translation records.
        LocalHistoryStore.clearAllHistory(activity);
        new XuanzSpeechTranslationDbHelper(activity).clearTable();
        new XuanzTranslationDbHelper(activity).clearTable();
        Intent intent = new Intent(activity, XuanzSplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so the
        // splash screen starts a new stack; finish() then ends this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
