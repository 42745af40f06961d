// Stand-in for the Youdao SDK's text-translation callback.
package com.youdao.sdk.ydonlinetranslate;

public interface TranslateListener {
    void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId);

    void onResult(SpeechTranslateHelper.Translate result, String input, String requestId);
}
