/*
 * Holds the minimum AudioRecord buffer size for 16 kHz mono 16-bit PCM capture, computed once when
 * the class loads; the static block also queries the matching AudioTrack playback size.
 */
package com.caldevia.translate;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;

/**
 * 音频缓冲区公共配置（录音与播放共用）
 */
public final class AudioBufferConfig {

    /**
     * 录音最小缓冲区大小
     * - 采样率：16kHz
     * - 声道：单声道
     * - 格式：16bit PCM
     */
    public static final int MIN_RECORD_BUFFER_SIZE = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
    );

    // 播放最小缓冲区大小（16kHz、单声道、16bit PCM），结果未被使用
    static {
        AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }
}
