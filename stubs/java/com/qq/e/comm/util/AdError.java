// Stand-in for a GDT ad error: code and message.
package com.qq.e.comm.util;

public final class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
