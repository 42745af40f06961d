/*
 * Reports whether the ad in an AdLoader.AdWrapper can be shown, returning the mediation SDK's
 * ready or not-ready status each time it is called.
 */
package com.caldevia.translate;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

/**
 * 检查 LADI 广告是否就绪的 {@link Callable}。
 */
public final class AdReadyCallable implements Callable {
    public final AdLoader.AdWrapper adHolder;

    public AdReadyCallable(AdLoader.AdWrapper adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object call() {
        // The wrapper is read on every call, so a later change to adData is seen; a null adData
        // counts as not ready, as does one whose isValid() returns false.
        LADI ladi = adHolder.adData;
        return (ladi == null || !ladi.isValid())
                ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
                : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
