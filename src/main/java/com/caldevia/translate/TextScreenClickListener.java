/*
 * Handles taps on the text translation screen, reading and updating views through the activity's
 * binding. The translate path checks the input, then whether the text is allowed, then the
 * remaining usage. Only after those checks does it switch the UI to translating and start a
 * translation whose result goes to a TranslateCallback holding the submitted text.
 */
package com.caldevia.translate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.homefragment.TranslateCallback;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzTextActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzTextTranslateFullScreen;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;

/**
 * One listener serves several views of the text screen; type 0 translates the input, 1 opens the
 * result full screen, and any other value stops reading the result aloud.
 */
public final class TextScreenClickListener implements View.OnClickListener {
    public final XuanzTextActivity activity;
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                XuanzTextActivity textActivity = this.activity;
                String text = textActivity.binding.inputEdit.getText().toString();
                // Empty input is ignored silently, with no toast.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Disallowed text gets a short centered toast and returns before the usage check
                // is reached.
                if (!textActivity.isTextAllowed(text)) {
                    Toast toast = Toast.makeText(textActivity, textActivity.getString(R.string.xuanz_text_not_allowed), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // When ScreenMetrics reports that TYPE_TEXT usage is exhausted, a short toast is
                // shown and no request is started.
                if (ScreenMetrics.isTimesUsedUp(XuanzApp.context, XuanzTimesEnum.TYPE_TEXT)) {
                    XuanzToastUtilKt.showToastShort(textActivity, textActivity.getString(2131755439));
                    return;
                }
                // Loading task 14 is posted to the main thread before the UI status changes; the
                // keyboard is then hidden and the input loses focus.
                BackgroundExecutor.runOnMainThread(new TextScreenLoadingTask(14, textActivity));
                textActivity.setUiStatus(XuanzTextActivity.UIStatusEnum.TRANSLATING);
                KeyboardHelper.hideKeyboard(textActivity.binding.inputEdit);
                textActivity.binding.inputEdit.clearFocus();
                // The from and to languages are read from the switch view at tap time, so the pair
                // shown when tapping is the one used.
                TranslatorFactory.createTranslator(textActivity).translateText(textActivity.binding.switchLanguage.getFromBean(), textActivity.binding.switchLanguage.getToBean(), text, new TranslateCallback(textActivity, text));
                return;
            case 1:
                String transResult = activity.binding.outputText.getText().toString();
                // An empty result opens nothing; otherwise the text is passed under the extra key
                // result.
                if (!transResult.isEmpty()) {
                    Intent intent = new Intent(activity, XuanzTextTranslateFullScreen.class);
                    intent.putExtra("result", transResult);
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                // Playback is stopped before the views switch back to the speak icon.
                ReadAloudPlayer.Holder.INSTANCE.stop();
                // The animation and the progress bar are hidden and the speak image is shown
                // again, which leaves the output area in its idle state.
                this.activity.binding.lottieView.setVisibility(View.GONE);
                this.activity.binding.outputSpeakImage.setVisibility(View.VISIBLE);
                this.activity.binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public TextScreenClickListener(XuanzTextActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
