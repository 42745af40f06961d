/*
 * Runnable holding a stream and a double set at construction, whose run throws a
 * NullPointerException on whatever thread executes it.
 */
package com.caldevia.translate;

public final class ThrowingRunnable implements Runnable {
    public final MicAudioStream stream;
    public final double value;

    public ThrowingRunnable(MicAudioStream stream, double value) {
        this.stream = stream;
        this.value = value;
    }

    @Override
    public final void run() {
        // Always throws a NullPointerException.
        throw null;
    }
}
