/*
 * Bridges the YouDao translate SDK callbacks to the caller's callback held by the adapter. Each
 * result or error is wrapped in a runnable and posted through BackgroundExecutor rather than
 * handled on the thread the SDK calls from.
 */
package com.caldevia.translate;

import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;
import com.youdao.sdk.ydonlinetranslate.TranslateListener;

/**
 * 有道文本翻译回调：结果和错误都交给主线程，再转给调用方的 StringCallback。
 */
public final class YouDaoLookupListener implements TranslateListener {
    public final TranslateCallbackAdapter adapter;

    public YouDaoLookupListener(TranslateCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(SpeechTranslateHelper.Translate result, String input, String requestId) {
        // Any action type past 15 takes UiActionRunnable's default branch, which joins the translations.
        BackgroundExecutor.post(new UiActionRunnable(16, result, adapter.callback));
    }

    @Override
    public void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId) {
        // Errors go through a different runnable, TaskRunnable type 18, which carries the error
        // code and the same callback.
        BackgroundExecutor.post(new TaskRunnable(18, adapter.callback, error));
    }
}
