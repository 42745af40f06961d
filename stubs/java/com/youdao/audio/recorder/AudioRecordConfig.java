// Stand-in for the Youdao SDK's recording settings: audio source, channel mask, sample rate, encoding, buffer size.
package com.youdao.audio.recorder;

public final class AudioRecordConfig {
    /** android.media.MediaRecorder.AudioSource value. */
    public final int audioSource;
    /** android.media.AudioFormat channel mask, e.g. CHANNEL_IN_MONO (16). */
    public final int channelConfig;
    public final int sampleRate;
    /** android.media.AudioFormat encoding, e.g. ENCODING_PCM_16BIT (2). */
    public final int audioFormat;
    /** Bytes read per frame. */
    public final int bufferSize;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int bufferSize) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }
}
