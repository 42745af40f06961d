/*
 * Feeds live microphone audio to the Speech SDK as a pull stream. The constructor opens an
 * AudioRecord on the voice-recognition source at 16 kHz, 16-bit mono PCM and starts recording
 * immediately. Each SDK read pulls the next bytes from the recorder and also hands the same buffer
 * to a background task. After close releases the recorder, reads return 0.
 */
package com.caldevia.translate;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

public final class MicAudioStream extends PullAudioInputStreamCallback {
    public AudioRecord recorder;
    public long startTime = System.currentTimeMillis();
    /**
     * Read mode is READ_BLOCKING from API 23 (M) onward and 0 below it.
     */
    public static final int FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AudioRecord.READ_BLOCKING : 0;

    public MicAudioStream(AudioSource source) {
        AudioStreamFormat format = AudioStreamFormat.getWaveFormatPCM(16000, (short)16, (short)1);
        AudioFormat frameFormat = new AudioFormat.Builder()
                .setSampleRate(16000)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        recorder = new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setAudioFormat(frameFormat)
                .build();
        recorder.startRecording();
    }


    @Override
    public final int read(byte[] bytes) {
        int len = 0;
        if(recorder != null) {
            // The count returned to the SDK is whatever the recorder reports, and AudioRecord
            // reports errors as negative values.
            len = recorder.read(bytes, 0, bytes.length);
            // The buffer is queued together with the value 20 and this stream.
            BackgroundExecutor.execute(new TaskRunnable(20,this,bytes));

        }
        return len;
    }

    @Override
    public final void close() {
        // Setting the field to null turns a second close, and any later read, into a no-op.
        if (recorder != null){
            recorder.release();
            recorder = null;
        }
    }
}
