/*
 * Reports whether the ad in a NativeAdHolder is usable, mapping a present and valid ad to the
 * mediation ready status and anything else to not ready.
 */
package com.caldevia.translate;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class NativeAdReadyCallable implements Callable {
    public final NativeAdHolder adHolder;

    public NativeAdReadyCallable(NativeAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object call() {
        LADI bean = adHolder.adData;
        // A null adData is treated the same as an invalid one; the holder is read on each call, so
        // the answer follows its current ad.
        if (bean != null && bean.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }
}
