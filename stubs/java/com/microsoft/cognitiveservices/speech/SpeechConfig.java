// Stand-in for the Microsoft Speech SDK's configuration: languages and voice (no service is called, so key and region are only kept).
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    private final String subscriptionKey;
    private final String region;
    private String speechRecognitionLanguage;
    private String speechSynthesisLanguage;
    private String speechSynthesisVoiceName;

    protected SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setSpeechRecognitionLanguage(String language) {
        this.speechRecognitionLanguage = language;
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }

    public void setSpeechSynthesisLanguage(String language) {
        this.speechSynthesisLanguage = language;
    }

    public String getSpeechSynthesisLanguage() {
        return speechSynthesisLanguage;
    }

    /** A voice name such as "en-US-…" starts with its language, which picks the espeak-ng voice. */
    public void setSpeechSynthesisVoiceName(String voiceName) {
        this.speechSynthesisVoiceName = voiceName;
    }

    public String getSpeechSynthesisVoiceName() {
        return speechSynthesisVoiceName;
    }
}
