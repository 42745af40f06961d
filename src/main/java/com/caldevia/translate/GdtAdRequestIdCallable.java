/*
 * Reads the GDT ad's request id as text from its extra info. It returns null when no ad is set,
 * when the key is absent, or when the lookup throws.
 */
package com.caldevia.translate;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class GdtAdRequestIdCallable implements Callable {
    public final GdtAdWrapper adWrapper;

    public GdtAdRequestIdCallable(GdtAdWrapper wrapper) {
        this.adWrapper = wrapper;
    }

    @Override
    public final Object call() {
        Object requestId;
        GdtAdWrapper wrapper = this.adWrapper;
        // getClass() throws a NullPointerException when the wrapper is null, and this happens
        // before the try block.
        wrapper.getClass();
        try {
            LADI ladi = wrapper.ad;
            if (ladi == null || (requestId = ladi.getExtraInfo().get("request_id")) == null) {
                return null;
            }
            return requestId.toString();
        } catch (Throwable th) {
            return null;
        }
    }
}
