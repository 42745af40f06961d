// Stand-in for the Microsoft Speech SDK's audio format of an input stream.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioStreamFormat {
    /**
     * These public format fields exist only in this stub; the SDK's class exposes none.
     */
    public final long samplesPerSecond;
    public final short bitsPerSample;
    public final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }
}
