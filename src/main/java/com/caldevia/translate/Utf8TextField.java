/*
 * Encodes its text as UTF-8, marks the field as type 1 and stores both the bytes and their count.
 */
package com.caldevia.translate;

public final class Utf8TextField extends EncodedField {
    public final String text;

    public Utf8TextField(String text) {
        this.text = text;
    }

    @Override
    public final void encode() throws Exception {
        this.type = 1;
        byte[] bytes = this.text.getBytes("UTF-8");
        this.data = bytes;
        // The length is narrowed to a byte; for example, 5 bytes stores 5, while 200 bytes stores
        // -56.
        this.length = (byte) bytes.length;
    }
}
