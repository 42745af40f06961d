/*
 * Handles taps on the rows of the mine tab. One class serves every row, and the type given to the
 * constructor chooses the action. Most branches open another page with the fragment's host
 * context, and one shows a contact dialog. The default branch signs out locally, then refreshes
 * membership in the background by device id. Any type without a case, 5 or any other value such as
 * 7, falls to sign-out.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzManageSubsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;

/**
 * “我的”页各行：0 联系客服，1 设置，2 会员订阅，3 切换账号（短信登录），4 隐私政策，5 退出登录，6 管理订阅。
 */
public final class RowClickListener implements View.OnClickListener {
    public final XuanzMineFragment fragment;
    public final int type;

    public RowClickListener(XuanzMineFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        XuanzMineFragment fragment = this.fragment;
        Context context = fragment.hostContext;
        switch (type) {
            case 0:
                // The negative button, labelled copy contact, goes to TargetPayloadClickListener 4
                // with the fragment and the dialog, and the positive one goes to
                // DialogActionListener 1. Because the dialog is cancelable, back also dismisses
                // it.
                MessageDialog dialog = new MessageDialog(context);
                dialog.setTitle(R.string.xuanz_contact_title);
                dialog.showMessageHint();
                dialog.setNegativeButton(R.string.xuanz_copy_contact, new TargetPayloadClickListener(4, fragment, dialog));
                dialog.setPositiveButton(R.string.xuanz_dialog_close, new DialogActionListener(dialog, 1));
                dialog.setCancelable(true);
                dialog.show();
                return;
            case 1:
                fragment.startActivity(new Intent(context, XuanzSettingsActivity.class));
                return;
            case 2:
                XuanzSubscribeActivity.start(context, "mine_page");
                return;
            case 3:
                fragment.startActivity(new Intent(context, XuanzSmsLoginActivity.class));
                return;
            case 4:
                // Same URL as the privacy link in the dialog, but with the privacy policy title
                // string instead of the dialog's title.
                XuanzWebViewActivity.start(context, context.getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html",
                        context.getString(R.string.xuanz_translation_privacy_policy));
                return;
            case 6:
                fragment.startActivity(new Intent(context, XuanzManageSubsActivity.class));
                return;
            default:
                // 退出登录：清空账号 id，界面回到未登录，再按设备 id 刷新会员信息。
                context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).edit()
                        .putString("login_account_id", "").apply();
                fragment.termsRow.setVisibility(View.GONE);
                fragment.phoneText.setVisibility(View.VISIBLE);
                fragment.loadAvatar(null);
                fragment.nameText.setText(R.string.xuanz_not_signed_in);
                Toast.makeText(context, R.string.xuanz_signed_out, Toast.LENGTH_SHORT).show();
                // The oaid is read here on the calling thread and handed to TaskRunnable 9, which
                // BackgroundExecutor runs after the views are already reset.
                BackgroundExecutor.execute(new TaskRunnable(9, fragment, LocalHistoryStore.getOaid(context)));
        }
    }
}
