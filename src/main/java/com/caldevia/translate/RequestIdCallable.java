/*
 * Callable that reads the "request_id" entry from a holder's ad data and returns it as a string,
 * or null.
 */
package com.caldevia.translate;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class RequestIdCallable implements Callable {
    public final AdLoader.AdLoaderHolder adInfo;

    public RequestIdCallable(AdLoader.AdLoaderHolder holder) {
        this.adInfo = holder;
    }

    @Override
    public final Object call() {
        AdLoader.AdLoaderHolder holder = this.adInfo;

        try {
            LADI ladi = holder.adData;
            if (ladi != null) {
                // A null ad, a failing extra-info lookup or a missing key all end in null.
                Object obj = ladi.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable th) {
            // any failure reading the ad's extra info yields no request id
        }
        return null;
    }
}
