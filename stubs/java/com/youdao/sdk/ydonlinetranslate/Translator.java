// Stand-in for the Youdao SDK's online translator: translates by the shared dictionary.
package com.youdao.sdk.ydonlinetranslate;

import java.util.Collections;

public final class Translator {
    private final SpeechTranslateHelper.TranslateParameters parameters;

    private Translator(SpeechTranslateHelper.TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(SpeechTranslateHelper.TranslateParameters parameters) {
        return new Translator(parameters);
    }

    /** Translates on a worker thread; the listener hears the result or the error there. */
    public void lookup(String input, String requestId, TranslateListener listener, TranslateHelper.DomainType domain) {
        // The domain argument is never read here; the text goes to the shared dictionary, not to
        // Youdao's online service.
        new Thread(() -> {
            if (input == null || input.trim().isEmpty()) {
                listener.onError(SpeechTranslateHelper.TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId);
                return;
            }
            String from = parameters.from.getCode();
            String to = parameters.to.getCode();
            String translation;
            try {
                translation = standin.Dictionary.translate(input, from, to);
            } catch (RuntimeException e) {
                listener.onError(SpeechTranslateHelper.TranslateErrorCode.TRANSLATE_FAILED, requestId);
                return;
            }
            listener.onResult(new SpeechTranslateHelper.Translate(Collections.singletonList(translation)), input, requestId);
        }, "youdao-translate").start();
    }
}
