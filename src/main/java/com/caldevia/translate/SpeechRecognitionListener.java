/*
 * Callback contract for a speech session: partial and final text, each with a map of translations,
 * plus session start and stop and a cancellation error code.
 */
package com.caldevia.translate;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;

import java.util.Map;

/**
 * 微软语音翻译的识别回调：识别中/识别完成的文字及各目标语言的译文。
 */
public interface SpeechRecognitionListener {
    void recognizing(String text, Map<String, String> translations);

    void recognized(String text, Map<String, String> translations);

    void sessionStarted();

    void sessionStopped();

    void onError(CancellationErrorCode code);
}
