/*
 * One click listener is shared by several settings rows, and the action number given at
 * construction picks the behavior. Action 0 opens a single-choice dialog for the translation
 * engine. Action 1 copies a stored token to the clipboard, and 2 opens the privacy policy page in
 * a web view. Action 3 shows an account cancellation dialog, and any other value opens the
 * subscription screen. Preferences come from the "app_configuration" file in private mode.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;
import com.caldevia.translate.xuanzmodule.ylsubscribe.XuanzSubscribeActivity;
import com.caldevia.translate.xuanztransengine.XuanzTranslateConfigEnum;

public final class SettingsClickListener implements View.OnClickListener {
    public final XuanzSettingsActivity activity;
    public final int action;

    public SettingsClickListener(XuanzSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String items;
        switch(this.action) {
            case 0:
                XuanzSettingsActivity activity2 = this.activity;
                // When nothing is stored, the saved engine falls back to the Microsoft config
                // value.
                items = activity2.getSharedPreferences("app_configuration", 0).getString("translate_config", XuanzTranslateConfigEnum.MICROSOFT_API.getConfig());
                String[] engines = new String[]{"youdao", "microsoft"};
                // current stays -1 when the saved value matches neither name, so no item starts
                // checked. A saved "microsoft" gives 1.
                int current = -1;

                for(int i = 0; i < engines.length; ++i) {
                    if (items.equals(engines[i])) {
                        current = i;
                        break;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                builder.setTitle("选择翻译引擎");
                builder.setSingleChoiceItems(engines, current, new EngineChoiceListener());
                // The confirm button receives the engine names and the value read before the
                // dialog opened. The cancel button only dismisses.
                builder.setPositiveButton("确定", new RestartDialogClickListener(activity2, engines, items));
                builder.setNegativeButton("取消", (DialogInterface.OnClickListener)null);
                builder.create().show();
                break;
            case 1:
                Context context = this.activity;
                // With no saved token this is an empty string, so the clipboard receives empty
                // text.
                items = context.getSharedPreferences("app_configuration", 0).getString("um_token", "");
                ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("translate_result_label", items);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, context.getText(R.string.privacy_copy_hint), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Context context2 = this.activity;
                // The policy URL is the server base URL resource with a fixed relative page
                // appended. The page title comes from a string resource.
                XuanzWebViewActivity.start(context2, context2.getString(R.string.xuanz_server_base_url) + "translate/privacy_policy_cn.html", context2.getString(R.string.policy));
                break;
            case 3:
                XuanzSettingsActivity activity5 = this.activity;
                activity5.getClass();
                MessageDialog messageDialog = new MessageDialog(activity5);
                messageDialog.setTitle(R.string.cancellation);
                messageDialog.showSpannedTip();
                // The negative button, labelled with the exit-login string, goes to a shared
                // listener built with code 6, the activity and the dialog. The positive button,
                // labelled with the cancel string, goes to a dialog button listener with code 1.
                messageDialog.setNegativeButton(R.string.exit_login, new TargetArgClickListener(6, activity5, messageDialog));
                messageDialog.setPositiveButton(R.string.cancel, new DialogButtonListener(messageDialog, 1));
                messageDialog.setCancelable(true);
                messageDialog.show();
                break;
            default:
                XuanzSettingsActivity activity6 = this.activity;
                activity6.getClass();
                // Passes "setting_page" as the origin tag for the subscription screen.
                XuanzSubscribeActivity.start(activity6, "setting_page");
        }

    }
}
