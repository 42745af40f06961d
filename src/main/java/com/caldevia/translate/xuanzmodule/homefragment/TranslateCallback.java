/*
 * Handles the two outcomes of a text translation request for a XuanzTextActivity. Both paths first
 * post a TaskRunnable2 with code 7 to the main thread. onSuccess puts the screen back to INIT and
 * toasts the message after a fixed error prefix. onError counts one text use, then either shows
 * the result and hands the source and result to a background SerializedTask, or rejects the result
 * and switches the screen to TRANSLATE_FINISH.
 */
package com.caldevia.translate.xuanzmodule.homefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.SerializedTask;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.TransTimesPrefs;
import com.caldevia.translate.StringCallback;
import com.caldevia.translate.TaskRunnable2;
import com.caldevia.translate.xuanzmodule.reporter.XuanzUMReporter;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.ScreenMetrics;

public final class TranslateCallback implements StringCallback {

    /**
     * The screen whose views this callback updates; sourceText is the submitted text, which is
     * kept so the background task can receive it with the result.
     */
    public final XuanzTextActivity activity;
    public final String sourceText;

    public TranslateCallback(XuanzTextActivity activity, String sourceText) {
        this.activity = activity;
        this.sourceText = sourceText;
    }

    @Override
    public final void onSuccess(String msg) {
        BackgroundExecutor.runOnMainThread(new TaskRunnable2(7, activity));
        activity.setUiStatus(XuanzTextActivity.UIStatusEnum.INIT);
        Toast.makeText(activity, "翻译错误" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(String result) {
        BackgroundExecutor.runOnMainThread(new TaskRunnable2(7, activity));
        Context context = XuanzApp.context;
        XuanzTimesEnum timesEnum = XuanzTimesEnum.TYPE_TEXT;
        // Both usage records are written before the count is read for the report.
        TransTimesPrefs.saveLastUseTimes(context, timesEnum);
        ScreenMetrics.recordUseTimes(XuanzApp.context, timesEnum);
        XuanzUMReporter.reportTimesEvent(
                TransTimesPrefs.getHasUsedTimesCount(XuanzApp.context, timesEnum), "key_text_trans_st");
        // isTextAllowed rejects empty text, so in this branch the visibility check always shows
        // the output speak control.
        if (activity.isTextAllowed(result)) {
            activity.binding.outputText.setText(result);
            activity.binding.outputSpeakLayout.setVisibility(!TextUtils.isEmpty(result) ? View.VISIBLE : View.GONE);
            BackgroundExecutor.runInBackground(new SerializedTask(this, sourceText, result, 0));
        } else {
            XuanzToastUtilKt.showToastShort(activity, activity.getString(R.string.xuanz_text_not_allowed));
            activity.setUiStatus(XuanzTextActivity.UIStatusEnum.TRANSLATE_FINISH);
        }
    }

    /**
     * Runnable that moves the owning callback's activity to TRANSLATE_FINISH; it reaches the
     * activity through the callback it holds.
     */
    public static final class UiFinishTask implements Runnable {

        public final TranslateCallback translateCallback;

        public UiFinishTask(TranslateCallback translateCallback) {
            this.translateCallback = translateCallback;
        }

        @Override
        public final void run() {
            translateCallback.activity.setUiStatus(XuanzTextActivity.UIStatusEnum.TRANSLATE_FINISH);
        }
    }
}
