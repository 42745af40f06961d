// Stand-in for the Microsoft Speech SDK's speech-translation event.
package com.microsoft.cognitiveservices.speech.translation;

public final class TranslationRecognitionEventArgs {
    private final TranslationRecognitionResult result;

    public TranslationRecognitionEventArgs(TranslationRecognitionResult result) {
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}
