// Stand-in for the Microsoft Speech SDK's synthesis result: the speech as WAV data, or why there is none.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult {
    private final byte[] audioData;
    private final String errorDetails;

    public SpeechSynthesisResult(byte[] audioData, String errorDetails) {
        this.audioData = audioData;
        this.errorDetails = errorDetails;
    }

    /** A WAV file (header, then 16-bit mono PCM); empty when synthesis failed. */
    public byte[] getAudioData() {
        return audioData;
    }

    /** null when synthesis succeeded. */
    public String getErrorDetails() {
        return errorDetails;
    }
}
