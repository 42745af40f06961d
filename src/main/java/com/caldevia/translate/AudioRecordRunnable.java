/*
 * Runs one recording command on whatever thread executes it. START opens or reuses the shared
 * AudioRecord held by AudioRecorder.RecorderHolder, replaces the PCM file in the cache directory
 * and hands a buffered stream over that file to recordToFile. END clears the holder's isRecording
 * flag and stops the recorder. The recorder and the flag live in that shared holder, so START and
 * END runnables for one session act on the same instance, and END must follow START.
 */
package com.caldevia.translate;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity;
import com.caldevia.translate.xuanztranslation.audio.record.XuanzAudioRecordAction;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecordRunnable implements Runnable {
    public String cacheDir;
    public XuanzAudioRecordAction action;
    public SpeechRecordListener callback;

    public AudioRecordRunnable(String cacheDir, XuanzAudioRecordAction action, XuanzSpeechTranslationActivity.AudioRecordListener callback) {
        this.cacheDir = cacheDir;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String filePath;
        switch (action) {
            case START:
                // The recorder is created lazily, as 16 kHz mono 16-bit PCM from the microphone,
                // and later START commands reuse it.
                if (AudioRecorder.RecorderHolder.instance.recorder == null) {
                    AudioRecorder.RecorderHolder.instance.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                            16000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, AudioBufferConfig.MIN_RECORD_BUFFER_SIZE);
                }
                // Every START writes to the same fixed name, so the previous recording is deleted
                // first and each session begins with an empty file.
                File file = new File(filePath = cacheDir + "/audio_record.pcm");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Log.i("AudioRecordRunnable", "file create failure");
                }
                // A failed createNewFile is only logged; opening the FileOutputStream then creates
                // the file or throws, and that IOException is logged too, so recording does not
                // start.
                try {
                    AudioRecorder.RecorderHolder.instance.recordToFile(new StreamHolder(this,
                            new BufferedOutputStream(new FileOutputStream(file)), filePath));
                } catch (IOException e) {
                    Log.i("AudioRecordRunnable", e.toString());
                }
                break;
            case END:
                // The flag is cleared before stop() is called; if no recorder was ever created,
                // END only clears the flag.
                AudioRecorder.RecorderHolder.instance.isRecording = false;
                AudioRecord audioRecord = AudioRecorder.RecorderHolder.instance.recorder;
                if (audioRecord != null) {
                    audioRecord.stop();
                }
                break;
            default:
                break;
        }
    }
}
