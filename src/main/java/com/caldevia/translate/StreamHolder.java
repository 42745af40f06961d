/*
 * Bundles an output stream and its file name with the audio record runnable they belong to, so the
 * three travel together as one value.
 */
package com.caldevia.translate;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class StreamHolder {
    public final AudioRecordRunnable parent;
    public final OutputStream stream;
    public final String name;

    public StreamHolder(AudioRecordRunnable parent, BufferedOutputStream stream, String fileName) {
        this.parent = parent;
        this.stream = stream;
        this.name = fileName;
    }
}
