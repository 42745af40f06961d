/*
 * Click listener for the text translation screen whose action code selects the behaviour: 0 goes
 * back, 1 copies the output text to the clipboard and shows a toast, and any other code sends the
 * output text to the translator's requestTranslation. Both text actions do nothing when the output
 * is empty.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;

public final class TextClickListener implements View.OnClickListener {
  public final int action;
  public final XuanzTextActivity activity;

  public TextClickListener(XuanzTextActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    XuanzTextActivity activity = this.activity;
    switch (action) {
      case 0:
        activity.onBackPressed();
        return;
      case 1:
        String textToCopy = activity.binding.outputText.getText().toString();
        if (!textToCopy.isEmpty()) {
          ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("translate_result_label", textToCopy));
          Toast.makeText(activity, activity.getText(R.string.xuanz_copy_success), Toast.LENGTH_SHORT).show();
          return;
        }
        return;
      default:
        String textToTranslate = activity.binding.outputText.getText().toString();
        // Nothing is stopped or requested when the result text is empty.
        if (!textToTranslate.isEmpty()) {
          // Any playing read-aloud audio is stopped before the new request starts.
          ReadAloudPlayer.Holder.INSTANCE.stop();
          // The factory supplies a fresh translator on every click, and the target language comes
          // from the language switcher.
          LanguageSource translationService = TranslatorFactory.createTranslator(activity);
          translationService.requestTranslation(new TextTranslateCallback(activity), activity.binding.switchLanguage.getToBean(), textToTranslate);
        }
    }
  }
}
