/*
 * Shows a dialog that sends the user to settings when notifications are off while the app's own
 * settings expect them.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.umeng.message.PushAgent;
import com.caldevia.translate.app.XuanzApp;

public final class NotificationPromptHelper {

    public static void showNotificationPrompt(Context context) {
        boolean z;
        // All three conditions must hold: pay_success_cycle_payment is true (default false), the
        // push agent reports notifications disabled, and settings_message is true (default true).
        // A missing pay flag therefore keeps the prompt hidden.
        if (XuanzApp.context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getBoolean("pay_success_cycle_payment", false) && !PushAgent.getInstance(XuanzApp.context).isNotificationEnabled() && Boolean.valueOf(XuanzApp.context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getBoolean("settings_message", true)).booleanValue()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.setTitle(R.string.SettingsViewTaskTipsHint);
            String string = XuanzApp.context.getString(R.string.SettingsViewTaskTipsSummary);
            // The message view is made visible and centered horizontally before its text is set.
            // Both buttons use listener code 2, and the dialog can be cancelled.
            messageDialog.messageView.setVisibility(View.VISIBLE);
            messageDialog.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            messageDialog.messageView.setText(string);
            messageDialog.setNegativeButton(R.string.SettingsViewTaskTipsUnLook, new DialogButtonListener(messageDialog, 2));
            messageDialog.setPositiveButton(R.string.AllGoSet, new DialogActionListener(messageDialog, 2));
            messageDialog.setCancelable(true);
            messageDialog.show();
        }
    }
}
