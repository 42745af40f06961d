/*
 * Handles confirmation of the engine list dialog in XuanzSettingsActivity: when a different engine
 * is checked, it opens a second dialog naming that engine, whose positive button hands the choice
 * to EngineSwitchListener.
 */
package com.caldevia.translate;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;

public final class RestartDialogClickListener implements DialogInterface.OnClickListener {
    public final String currentEngine;
    public final String[] engines;
    public final XuanzSettingsActivity activity;

    public RestartDialogClickListener(XuanzSettingsActivity activity, String[] engines, String currentEngine) {
        this.activity = activity;
        this.engines = engines;
        this.currentEngine = currentEngine;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String chosenEngine;
        // The dialog passed in must be an AlertDialog with a list view, or the cast fails.
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // Returns with no second dialog when nothing is checked (-1) or when the checked engine
        // equals the current one; engines must match the list's item positions.
        if (checkedItemPosition == -1 || this.currentEngine.equals(chosenEngine = this.engines[checkedItemPosition])) {
            return;
        }
        XuanzSettingsActivity xuanzSettingsActivity = this.activity;
        xuanzSettingsActivity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(xuanzSettingsActivity);
        builder.setTitle("重启应用");
        builder.setMessage(String.format("切换翻译引擎为%s，需要开启本地配置并重启应用", chosenEngine));
        builder.setPositiveButton("确定", new EngineSwitchListener(xuanzSettingsActivity, chosenEngine));
        builder.setNegativeButton("取消", new DismissClickListener(1));
        builder.create().show();
    }
}
