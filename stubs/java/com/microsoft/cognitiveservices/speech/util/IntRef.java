// Stand-in for the Microsoft Speech SDK's mutable number (a handle or result code passed by reference).
package com.microsoft.cognitiveservices.speech.util;

public final class IntRef {
    private long value;

    public IntRef(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
