package com.caldevia.translate;

/**
 * Holds a MicAudioStream and a double given at construction.
 */
public final class ThrowingRunnable implements Runnable {
    public final MicAudioStream stream;
    public final double value;

    public ThrowingRunnable(MicAudioStream micAudioStream, double d) {
        this.stream = micAudioStream;
        this.value = d;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Always throws a NullPointerException.
        throw null;
    }
}
