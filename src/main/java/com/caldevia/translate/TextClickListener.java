package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

/**
 * Action 0 goes back, and 1 copies the result text. Any other value passes the result text and
 * target language to requestTranslation.
 */
public final class TextClickListener implements View.OnClickListener {
  public final int action;
  public final XuanzTextActivity activity;

  public TextClickListener(XuanzTextActivity xuanzTextActivity, int action) {
    this.action = action;
    this.activity = xuanzTextActivity;
  }

  @Override
  public final void onClick(View view) {
    XuanzTextActivity activity = this.activity;
    switch (action) {
      case 0:
        activity.onBackPressed();
        return;
      case 1:
        String charSequence = activity.binding.outputText.getText().toString();
        // Empty result text is neither copied nor announced by the toast.
        if (!charSequence.isEmpty()) {
          ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("translate_result_label", charSequence));
          Toast.makeText(activity, activity.getText(2131755275), Toast.LENGTH_SHORT).show();
          return;
        }
        return;
      default:
        String charSequence2 = activity.binding.outputText.getText().toString();
        // Nothing is stopped or requested when the result text is empty.
        if (!charSequence2.isEmpty()) {
          ReadAloudPlayer.Holder.INSTANCE.stop();
          LanguageSource translationService = TranslatorFactory.createTranslator(activity);
          translationService.requestTranslation(new TextTranslateCallback(activity), activity.binding.switchLanguage.getToBean(), charSequence2);
        }
    }
  }
}
