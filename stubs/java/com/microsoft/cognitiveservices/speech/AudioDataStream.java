// Stand-in for the Microsoft Speech SDK's stream over synthesised audio.
package com.microsoft.cognitiveservices.speech;

public final class AudioDataStream {
    private final byte[] data;
    private int position;

    private AudioDataStream(byte[] data) {
        this.data = data;
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result.getAudioData());
    }

    /** Copies the next bytes of the WAV data into buffer; 0 at the end. */
    public synchronized long readData(byte[] buffer) {
        int count = Math.min(buffer.length, data.length - position);
        System.arraycopy(data, position, buffer, 0, count);
        position += count;
        return count;
    }

    public void close() {
    }
}
