/*
 * Dispatches settings entries by type. Two entries reuse SettingsActionClickListener: they build
 * one with the matching action and call its onClick with the same view, so that behaviour lives in
 * one place. The other entries open a page or show a dialog. Any type from 4 upward reaches the
 * sign-out confirmation.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;

/**
 * 设置页入口：0 看广告领次数，1 联系客服，2 去应用市场评分，3 关于，4 退出登录。
 * 0、1 与 SettingsActionClickListener 的 2、4 相同；4 先询问，确定后退出登录。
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
                // The new listener is not kept; it only runs this one click.
                new SettingsActionClickListener(activity, 2).onClick(view);
                return;
            case 1:
                new SettingsActionClickListener(activity, 4).onClick(view);
                return;
            case 2:
                // The market URI carries this app's package name, so the store opens this app's
                // own listing.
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
                // Asks first, as the mine tab does; submit signs out through the same listener as
                // the cancellation dialog.
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitle(R.string.xuanz_dialog_sign_out_title);
                dialog.showWarningMessage();
                // Cancel goes to DialogActionListener 1, and submit goes to TargetArgClickListener
                // 6 with the activity and the dialog.
                dialog.setNegativeButton(R.string.xuanz_dialog_cancel, new DialogActionListener(dialog, 1));
                dialog.setPositiveButton(R.string.xuanz_dialog_submit, new TargetArgClickListener(6, activity, dialog));
                // Back dismisses the dialog without signing out.
                dialog.setCancelable(true);
                dialog.show();
        }
    }
}
