/*
 * Handles clicks in XuanzMineFragment, with one listener per view and the action number fixed at
 * construction deciding what a click does. Depending on that number, a click opens a fixed web
 * page, copies a stored token or the ID from LocalHistoryStore.getOaid to the clipboard with a
 * toast, opens XuanzAboutActivity, or asks for sign-out confirmation in a dialog.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.settings.XuanzAboutActivity;

public final class MineFragmentClickListener implements View.OnClickListener {
    public final XuanzMineFragment fragment;

    public MineFragmentClickListener(XuanzMineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 to 3 shows the sign-out dialog.
        switch (action) {
            case 0:
                Fragment xuanzMineFragment = this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"));
                // startActivity throws ActivityNotFoundException if no installed app handles a
                // VIEW intent for this link.
                xuanzMineFragment.startActivity(intent);
                return;
            case 1:
                // Copies an empty string when no token is stored, and still shows the toast.
                Context context = this.fragment.hostContext;
                String string = context.getSharedPreferences("app_configuration", 0).getString("um_token", "");
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("translate_result_label", string));
                Toast.makeText(context, context.getText(R.string.copy_um_toast), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Context context2 = this.fragment.hostContext;
                // On first use this creates and saves the ID and binds it as a push alias, so this
                // click can write preferences.
                String oaid = LocalHistoryStore.getOaid(context2);
                String text = context2.getString(R.string.copy_oaid_toast);
                ((ClipboardManager) context2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("translate_result_label", oaid));
                Toast.makeText(context2, text, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Context context4 = this.fragment.hostContext;
                // Started from the fragment's host context, not from the fragment itself as in
                // action 0.
                context4.startActivity(new Intent(context4, XuanzAboutActivity.class));
                return;
            default:
                // Cancel only closes the dialog and submit signs out. Because the dialog is
                // cancelable, back also dismisses it.
                MessageDialog messageDialog = new MessageDialog(this.fragment.hostContext);
                messageDialog.setTitle(R.string.xuanz_dialog_sign_out_title);
                messageDialog.showWarningMessage();
                messageDialog.setNegativeButton(R.string.xuanz_dialog_cancel, new DialogActionListener(messageDialog, 1));
                messageDialog.setPositiveButton(R.string.xuanz_dialog_submit, new RowClickListener(this.fragment, 5));
                messageDialog.setCancelable(true);
                messageDialog.show();
                return;
        }
    }

    public final int action;
}
