package com.caldevia.translate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;

/**
 * 设置页入口：0 看广告领次数，1 联系客服，2 去应用市场评分，3 关于，4 退出登录。
 * 0、1、4 与 SettingsClickListener2 的 2、4、退出登录相同。
 */
public final class SettingsEntryClickListener implements View.OnClickListener {
    public final XuanzSettingsActivity activity;
    public final int type;

    public SettingsEntryClickListener(XuanzSettingsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        XuanzSettingsActivity activity = this.activity;
        switch (type) {
            case 0:
                new SettingsClickListener2(activity, 2).onClick(view);
                return;
            case 1:
                new SettingsClickListener2(activity, 4).onClick(view);
                return;
            case 2:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // Without a store app there is nothing to open.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                return;
            case 3:
                activity.startActivity(new Intent(activity, XuanzAboutActivity.class));
                return;
            default:
                new SettingsClickListener2(activity, 6).onClick(view);
        }
    }
}
