/*
 * Click listener for the camera result screen. Type 0 acts like pressing back, type 1 copies the
 * result text to the clipboard and confirms with a toast, and any other type translates the result
 * text into the selected target language. Types other than 0 read the text from the result view
 * and do nothing when it is empty.
 */
package com.caldevia.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

public final class ResultClickListener implements View.OnClickListener {
    public final int actionType;
    public final XuanzCameraResultActivity resultActivity;

    public ResultClickListener(XuanzCameraResultActivity resultActivity, int actionType) {
        this.actionType = actionType;
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                ComponentActivity activity = resultActivity;

                activity.onBackPressed();
                return;
            case 1:
                XuanzCameraResultActivity activity2 = resultActivity;
                String textToCopy = activity2.binding.resultTextView.getText().toString();

                // Only non-empty text replaces the clipboard, so an empty result leaves the
                // previous clip in place.
                if (!textToCopy.isEmpty()) {
                    ((ClipboardManager) activity2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("translate_result_label", textToCopy));
                    Toast.makeText(activity2, activity2.getText(R.string.CommonWidgetNotification7), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                XuanzCameraResultActivity activity3 = resultActivity;
                String textToTranslate = activity3.binding.resultTextView.getText().toString();

                if (!textToTranslate.isEmpty()) {
                    // Any playback still running is stopped before the new request is made.
                    ReadAloudPlayer.Holder.INSTANCE.stop();
                    // A translator created for this activity gets the target language from the
                    // switch widget, and the request carries a TranslateResultCallback bound to
                    // the activity.
                    LanguageSource languageSource = TranslatorFactory.createTranslator(activity3);
                    XuanzLanguageBean toBean = activity3.binding.switchLanguageWidget.getToBean();
                    languageSource.requestTranslation(new TranslateResultCallback(activity3), toBean, textToTranslate);
                    return;
                }
                return;
        }
    }
}
