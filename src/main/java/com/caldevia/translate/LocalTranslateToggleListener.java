/*
 * On click, saves the fragment's switch state under translate_config_use_local in the private
 * app_configuration preferences.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;

public final class LocalTranslateToggleListener implements View.OnClickListener {
    public final XuanzMineFragment fragment;

    public LocalTranslateToggleListener(XuanzMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.hostContext;
        // A switch has already toggled by the time its click listener runs, so isChecked returns
        // the new state.
        boolean checked = fragment.autoLoginSwitch.isChecked();

        SharedPreferences.Editor editor =
                context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit();
        editor.putBoolean("translate_config_use_local", checked);
        // apply writes to disk asynchronously, but readers in the same process see the new value
        // at once.
        editor.apply();
    }
}
