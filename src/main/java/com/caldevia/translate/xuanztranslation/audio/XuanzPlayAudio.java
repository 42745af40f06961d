/*
 * A single shared player that streams synthesized WAV audio to an AudioTrack. setAudioStream
 * queues the next stream and callback, play submits a task to BackgroundExecutor, and playStream
 * takes the queued stream and writes it out. The generation counter ties these together:
 * setAudioStream, stop and each playStream bump it, and a running loop ends once its claimed value
 * is stale.
 */
package com.caldevia.translate.xuanztranslation.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.caldevia.translate.AudioCallback;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.ExitOrAudioTask;
import com.microsoft.cognitiveservices.speech.AudioDataStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 播放微软语音合成的音频流（WAV：16 位单声道 PCM）。同一时间只播放一段，新的一段会停掉上一段。
 */
public final class XuanzPlayAudio {
    public static final XuanzPlayAudio INSTANCE = new XuanzPlayAudio();

    private AudioDataStream audioStream;
    private AudioCallback callback;
    // 每次播放或停止加一，播放线程发现变化即停止
    private volatile int generation;

    private XuanzPlayAudio() {
    }

    /**
     * Calling stop first ends any playback in progress before the new stream replaces the old one.
     */
    public synchronized void setAudioStream(AudioDataStream stream, AudioCallback audioCallback) {
        stop();
        this.audioStream = stream;
        this.callback = audioCallback;
    }

    public void play() {
        BackgroundExecutor.execute(new ExitOrAudioTask(2));
    }

    public synchronized void stop() {
        generation++;
    }

    /**
     * 在后台线程读取当前音频流并写入 AudioTrack，结束后在主线程回调
     */
    public static void playStream() {
        AudioDataStream stream;
        AudioCallback audioCallback;
        int playing;
        // Taking and clearing the stream under the lock means each stream plays at most once. The
        // callback is captured at the same time, so a later setAudioStream does not redirect this
        // run's callbacks.
        synchronized (INSTANCE) {
            stream = INSTANCE.audioStream;
            audioCallback = INSTANCE.callback;
            INSTANCE.audioStream = null;
            playing = ++INSTANCE.generation;
        }
        // With nothing queued, nothing plays and no callback fires, but the generation bump above
        // still ends any earlier loop.
        if (stream == null) {
            return;
        }
        byte[] header = new byte[44];
        if (stream.readData(header) < 44) {
            post(audioCallback, "empty audio");
            return;
        }
        // The sample rate sits at bytes 24–27 of the 44-byte WAV header, little-endian: 80 3E 00
        // 00 gives 16000. Channel count and bit depth are not read; mono 16-bit is assumed.
        int sampleRate = ByteBuffer.wrap(header, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // The buffer is at least 4096 bytes, even when the device minimum is smaller.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(bufferSize)
                .build();
        if (audioCallback != null) {
            BackgroundExecutor.post(audioCallback::onPrepared);
        }
        track.play();
        byte[] buffer = new byte[bufferSize];
        long count;
        // The generation is checked before each read, so a stop takes effect once the current
        // chunk has been written; a read of 0 or fewer bytes ends playback.
        while (playing == INSTANCE.generation && (count = stream.readData(buffer)) > 0) {
            track.write(buffer, 0, (int) count);
        }
        track.stop();
        track.release();
        stream.close();
        // Completion is reported even when the loop ended because of a stop.
        post(audioCallback, null);
    }

    private static void post(AudioCallback audioCallback, String error) {
        if (audioCallback == null) {
            return;
        }
        BackgroundExecutor.post(() -> {
            if (error == null) {
                audioCallback.onComplete();
            } else {
                audioCallback.onError(error);
            }
        });
    }
}
