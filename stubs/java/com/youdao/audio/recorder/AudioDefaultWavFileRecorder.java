// Stand-in for the Youdao SDK's WAV recorder: records with android.media.AudioRecord, hands each frame to the listener and writes a WAV file.
package com.youdao.audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.SilenceMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * start() records on a worker thread until stop(): the raw PCM goes to cacheFile, and when recording
 * ends wavFile gets a WAV header followed by that PCM. Frames are never handed on faster than real
 * time.
 */
public final class AudioDefaultWavFileRecorder {
    private static final int ERROR_INIT = 1;
    private static final int ERROR_START = 2;
    private static final int ERROR_READ = 3;
    private static final int ERROR_FILE = 4;

    private final AudioRecordConfig config;
    private final File wavFile;
    private final SilenceDetectorConfig silenceDetectorConfig;
    private final SilenceMode silenceMode;
    private final File cacheFile;
    private final OnAudioRecordListener listener;
    private volatile boolean recording;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File wavFile, SilenceDetectorConfig silenceDetectorConfig,
                                       SilenceMode silenceMode, File cacheFile, OnAudioRecordListener listener) {
        this.config = config;
        this.wavFile = wavFile;
        this.silenceDetectorConfig = silenceDetectorConfig;
        this.silenceMode = silenceMode;
        this.cacheFile = cacheFile;
        this.listener = listener;
    }

    public synchronized void start() {
        if (recording) {
            return;
        }
        recording = true;
        new Thread(this::record, "youdao-recorder").start();
    }

    public void stop() {
        recording = false;
    }

    /**
     * The silence settings given to the constructor are stored but never read, so every frame goes
     * to the listener and the file and onSilence is never called, whereas the Youdao SDK applies
     * its silence detection and silence mode.
     */
    private void record() {
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat, config.bufferSize);
        } catch (RuntimeException e) {
            recording = false;
            listener.onError(ERROR_INIT);
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            recording = false;
            audioRecord.release();
            listener.onError(ERROR_INIT);
            listener.onRelease();
            return;
        }
        listener.onReady();
        try {
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            recording = false;
            audioRecord.release();
            listener.onError(ERROR_START);
            listener.onRelease();
            return;
        }
        listener.onStart();
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = config.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        long bytesPerSecond = (long) config.sampleRate * channels * bits / 8;
        long startTime = System.currentTimeMillis();
        long total = 0;
        byte[] buffer = new byte[config.bufferSize];
        try (OutputStream cache = new FileOutputStream(cacheFile)) {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    listener.onError(ERROR_READ);
                    break;
                }
                if (read == 0) {
                    continue;
                }
                byte[] chunk = Arrays.copyOf(buffer, read);
                cache.write(chunk);
                listener.onAudioFrameRecorded(new AudioChunkWrapper(chunk));
                total += read;
                long ahead = total * 1000 / bytesPerSecond - (System.currentTimeMillis() - startTime);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (IOException e) {
            listener.onError(ERROR_FILE);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recording = false;
        audioRecord.stop();
        try {
            writeWav(channels, bits);
        } catch (IOException e) {
            listener.onError(ERROR_FILE);
        }
        listener.onStop();
        audioRecord.release();
        listener.onRelease();
    }

    private void writeWav(int channels, int bits) throws IOException {
        int dataLength = (int) cacheFile.length();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLength)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(config.sampleRate).putInt(config.sampleRate * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLength);
        try (OutputStream out = new FileOutputStream(wavFile); InputStream in = new FileInputStream(cacheFile)) {
            out.write(header.array());
            in.transferTo(out);
        }
    }
}
