package com.caldevia.translate;

/**
 * A byte buffer with a state; reset empties it.
 */
public abstract class StatefulBuffer {
    public int state;
    public byte[] data = new byte[0];
    public int length;

    public abstract void reset() throws Exception;
}
