// Stand-in for the Microsoft Speech SDK's speech-translation result: the heard text and its translation per target language.
package com.microsoft.cognitiveservices.speech.translation;

import java.util.Map;

public final class TranslationRecognitionResult {
    private final String text;
    private final Map<String, String> translations;

    public TranslationRecognitionResult(String text, Map<String, String> translations) {
        this.text = text;
        this.translations = translations;
    }

    public String getText() {
        return text;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }
}
