/*
 * Records audio from an AudioRecord into a PCM stream, then wraps the PCM file as a WAV file in
 * the cache directory. recordToFile runs a blocking read loop until another thread clears the
 * volatile isRecording flag. Each chunk goes to the parent runnable's callback and to the stream.
 * Afterwards it closes the stream, copies the PCM file behind a 44-byte header, releases the
 * holder's recorder and passes the WAV path to onComplete. recorder must already be set before the
 * call, because startRecording is invoked on it directly.
 */
package com.caldevia.translate;

import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecorder {
    public AudioRecord recorder;
    public volatile boolean isRecording = false;
    /**
     * Sized to the minimum record buffer, so each read returns at most that many bytes.
     */
    public byte[] buffer = new byte[AudioBufferConfig.MIN_RECORD_BUFFER_SIZE];

    public static final class RecorderHolder {
        public static AudioRecorder instance = new AudioRecorder();
    }

    public final void recordToFile(StreamHolder streamHolder) throws IOException {
        this.isRecording = true;
        this.recorder.startRecording();
        Log.i("AudioRecordRunnable", "record start");
        streamHolder.parent.callback.onStartRecord();
        while (this.isRecording) {
            int read = this.recorder.read(this.buffer, 0, AudioBufferConfig.MIN_RECORD_BUFFER_SIZE);
            // A negative count is an AudioRecord error code, so that chunk is skipped and the loop
            // keeps reading.
            if (read >= 0) {
                streamHolder.parent.callback.onRecordData(buffer, 0, read);
                streamHolder.stream.write(buffer, 0, read);
            }
        }
        streamHolder.parent.callback.onRecordEnd();
        streamHolder.stream.flush();
        streamHolder.stream.close();
        AudioRecordRunnable recordRunnable = streamHolder.parent;
        // The WAV output always has the same name under cacheDir, so each recording overwrites
        // the previous one.
        String wavPath = TextConcat.join(new StringBuilder(), recordRunnable.cacheDir, "/audio_record.wav");
        String pcmPath = streamHolder.name;
        File pcmFile = new File(pcmPath);
        if (pcmFile.exists()) {
            File wavFile = new File(wavPath);
            if (!wavFile.exists()) {
                try {
                    wavFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (FileInputStream fileInputStream = new FileInputStream(pcmFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(wavFile)) {
                // size is the raw PCM byte count. The header receives size + 36 and size, matching
                // the WAV rule that the RIFF chunk size is the data size plus 36; for example,
                // 1000 PCM bytes give 1036 and 1000.
                long size = fileInputStream.getChannel().size();
                // Write the 44-byte WAV header in front of the raw PCM data.
                fileOutputStream.write(StringUtils2.buildWavHeader((int) (size + 36), (int) size), 0, 44);
                byte[] copyBuffer = new byte[AudioBufferConfig.MIN_RECORD_BUFFER_SIZE];
                int count;
                while ((count = fileInputStream.read(copyBuffer)) != -1) {
                    fileOutputStream.write(copyBuffer, 0, count);
                }
                fileOutputStream.flush();
                fileInputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the recorder held by the shared holder instance and sets it to null, so a new
        // AudioRecord must be assigned before the next recordToFile.
        AudioRecorder audioRecorder = RecorderHolder.instance;
        AudioRecord audioRecord = audioRecorder.recorder;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecorder.recorder = null;
        }
        SpeechRecordListener speechRecordListener = streamHolder.parent.callback;
        if (speechRecordListener != null) {
            speechRecordListener.onComplete(wavPath);
        }
    }
}
