// Stand-in for the Microsoft Speech SDK's audio input of a recognizer.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {
    public final PullAudioInputStreamCallback callback;
    public final AudioStreamFormat format;

    private AudioConfig(PullAudioInputStreamCallback callback, AudioStreamFormat format) {
        this.callback = callback;
        this.format = format;
    }

    /** The recognizer reads 16 kHz mono 16-bit PCM from callback. */
    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback, AudioStreamFormat format) {
        return new AudioConfig(callback, format);
    }
}
