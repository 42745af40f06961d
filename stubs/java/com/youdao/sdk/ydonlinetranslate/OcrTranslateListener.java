// Stand-in for the Youdao SDK's OCR-translate callback.
package com.youdao.sdk.ydonlinetranslate;

public interface OcrTranslateListener {
    void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId);

    void onResult(OCRTranslateResult result, String input, String requestId);
}
