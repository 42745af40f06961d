/*
 * Click listener whose action code decides what a dialog button does: 0 defers to the
 * document-history activity's handler, 1 only dismisses, and any other value opens notification
 * settings through the push agent and then dismisses.
 */
package com.caldevia.translate;

import android.view.View;

import com.umeng.message.PushAgent;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.doc.XuanzDocumentHistoryActivity;

public final class DialogActionListener implements View.OnClickListener {
  public final int action;
  public final MessageDialog dialog;

  public DialogActionListener(MessageDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        XuanzDocumentHistoryActivity.dismissDialogOnClick(dialog, view);
        return;
      case 1:
        dialog.dismiss();
        return;
      default:
        // Any code other than 0 or 1 lands here, for example 2.
        PushAgent.getInstance(XuanzApp.context).openNotificationSettings();
        dialog.dismiss();
    }
  }
}
