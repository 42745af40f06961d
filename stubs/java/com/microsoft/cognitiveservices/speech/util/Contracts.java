// Stand-in for the Microsoft Speech SDK's checks of result codes.
package com.microsoft.cognitiveservices.speech.util;

public final class Contracts {
    private Contracts() {
    }

    /** 0 means success; any other result code is a failure. */
    public static void throwIfFail(long result) {
        if (result != 0) {
            throw new RuntimeException("Speech operation failed with result code 0x" + Long.toHexString(result));
        }
    }
}
