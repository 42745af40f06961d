/*
 * Click listener for the settings screen whose action code, fixed at construction, selects one of
 * seven behaviours: open an external web page, go back, offer a rewarded video, show the user
 * terms, show a contact dialog, open the daily-languages screen, or sign out for any other code.
 * Each branch works directly on the owning activity's views, preferences and helpers.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.main.XuanzDailyLanguagesActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzSettingsActivity;
import com.caldevia.translate.xuanzmodule.settings.XuanzWebViewActivity;

public final class SettingsActionClickListener implements View.OnClickListener {
  public final int action;
  public final XuanzSettingsActivity activity;

  public SettingsActionClickListener(XuanzSettingsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    XuanzSettingsActivity activity = this.activity;
    switch (action) {
      case 0:
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"));
        // When no installed app can handle the VIEW intent, the click is ignored, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
          return;
        }
        activity.startActivity(intent);
        return;
      case 1:
        activity.onBackPressed();
        return;
      case 2:
        // The dialog is built only when the activity allows a rewarded ad; otherwise the click
        // does nothing. The cancel, OK and close buttons each get their own listener, and the OK
        // listener uses code 5.
        if (activity.canShowRewardAd(activity)) {
          RewardedVideoDialog videoDialog = new RewardedVideoDialog(activity);
          videoDialog.onCancelClickListener = new RewardDialogSubscribeClickListener(activity, videoDialog);
          videoDialog.onOkClickListener = new TargetArgClickListener(5, activity, videoDialog);
          videoDialog.closeOnClickListener = new RewardedVideoDismissListener(videoDialog);
          videoDialog.show();
          return;
        }
        return;
      case 3:
        // The page address is the configured server base URL with a fixed relative path appended,
        // so the base string must end with a slash.
        XuanzWebViewActivity.start(activity, activity.getString(R.string.xuanz_server_base_url) + "translate/user_terms_cn.html", activity.getString(R.string.xuanz_user_terms_title));
        return;
      case 4:
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle(R.string.xuanz_contact_title);
        dialog.showMessageHint();
        // The copy button goes through a payload listener with code 5, while the close button
        // dismisses through code 1.
        dialog.setNegativeButton(R.string.xuanz_copy_contact, new TargetPayloadClickListener(5, activity, dialog));
        dialog.setPositiveButton(R.string.xuanz_dialog_close, new DialogDismissListener(dialog, 1));
        dialog.setCancelable(true);
        dialog.show();
        return;
      case 5:
        activity.startActivity(new Intent(activity, XuanzDailyLanguagesActivity.class));
        return;
      default:
        // Sign-out overwrites login_account_id with an empty string instead of removing the key,
        // then resets the language item, email view, avatar and nickname to the signed-out state.
        activity.languageItem.setVisibility(View.GONE);
        SharedPreferences.Editor edit = activity.getSharedPreferences("app_configuration", 0).edit();
        edit.putString("login_account_id", "");
        edit.apply();
        activity.emailView.setVisibility(View.VISIBLE);
        activity.loadAvatar(null);
        activity.nicknameView.setText(R.string.xuanz_not_signed_in);
        Toast.makeText(activity, R.string.xuanz_signed_out, Toast.LENGTH_SHORT).show();
        // The OAID is read on the click thread, and the follow-up task with code 7 runs on the
        // background executor.
        String oaid = LocalHistoryStore.getOaid(activity);
        BackgroundExecutor.execute(new UiActionRunnable(7, activity, oaid));
    }
  }
}
