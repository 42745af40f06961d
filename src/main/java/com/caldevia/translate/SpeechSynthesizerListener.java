/*
 * Bridges Youdao speech synthesis events to a MediaCallback. Each error or result is wrapped in a
 * task together with the callback and handed to BackgroundExecutor.
 */
package com.caldevia.translate;

import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;

public final class SpeechSynthesizerListener implements YoudaoSpeechSynthesizerListener {
    public final com.caldevia.translate.MediaCallback callback;

    public SpeechSynthesizerListener(MediaCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(TTSErrorCode code, String str, int i, String str2) {

        // Only the error code travels on; the message text and the other arguments are dropped.
        BackgroundExecutor.execute(new TaskRunnable(19, code, callback));

    }

    @Override
    public final void onResult(TTSResult result, String str, int i, String str2) {

        // The result and this listener go into the task along with the callback.
        BackgroundExecutor.execute(new SerializedTask(this, result, callback, 2));

    }
}
