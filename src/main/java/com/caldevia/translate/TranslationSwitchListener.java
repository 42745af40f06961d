/*
 * On each click, writes the checked state of the settings screen's adSwitch into the private
 * app_configuration preferences under translate_config_use_local.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;

/**
 * 设置页“本地翻译配置”开关：把开关状态存为 translate_config_use_local。
 */
public final class TranslationSwitchListener implements View.OnClickListener {
    public final XuanzSettingsActivity activity;

    public TranslationSwitchListener(XuanzSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // apply() queues the disk write instead of blocking the click handler.
        activity.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                .putBoolean("translate_config_use_local", activity.adSwitch.isChecked()).apply();
    }
}
