package com.caldevia.translate;

/**
 * One type-length-value field; encode fills type, data and length.
 */
public abstract class EncodedField {
    public int type;
    public byte[] data = new byte[0];
    public int length;

    public abstract void encode() throws Exception;
}
