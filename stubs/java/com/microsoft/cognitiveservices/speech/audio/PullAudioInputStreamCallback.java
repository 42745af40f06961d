// Stand-in for the Microsoft Speech SDK's pull audio source: the recognizer asks it for audio.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    /** Fills dataBuffer and returns the number of bytes; 0 ends the stream. */
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
