/*
 * Dispatches settings items by type. Sharing, copying the device id, user terms and subscription
 * management are handled here. Upgrade, sign-in and every type without a case open the subscribe
 * page with the source setting_page.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;

/**
 * 设置页条目：0 升级会员，1 分享应用，2 复制设备 id，3 用户协议，4 未登录区域去登录（订阅页登录），5 管理订阅。
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final XuanzSettingsActivity activity;
    public final int type;

    public SettingsItemClickListener(XuanzSettingsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        XuanzSettingsActivity activity = this.activity;
        switch (type) {
            case 1: {
                // Only the app name is shared, as plain text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
                // createChooser shows the picker every time, even when the user has set a default
                // share target.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                return;
            }
            case 2: {
                String oaid = LocalHistoryStore.getOaid(activity);
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("translate_result_label", oaid));
                Toast.makeText(activity, activity.getString(R.string.copy_oaid_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3:
                // Delegating keeps the terms URL and title in SettingsActionClickListener 3.
                new SettingsActionClickListener(activity, 3).onClick(view);
                return;
            case 5:
                activity.startActivity(new Intent(activity, XuanzManageSubsActivity.class));
                return;
            // This also catches any type without a case, such as 6.
            default:
                // 0 and 4: membership and sign-in both live on the subscribe page.
                XuanzSubscribeActivity.start(activity, "setting_page");
        }
    }
}
