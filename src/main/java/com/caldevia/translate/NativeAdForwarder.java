/*
 * Passes native ad exposure and click events on to its holder; errors and status changes are
 * received but not passed on.
 */
package com.caldevia.translate;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * 原生广告事件转发类
 */
public final class NativeAdForwarder implements NativeADEventListener {

    public final NativeAdHolder owner;

    public NativeAdForwarder(NativeAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onADExposed() {
        owner.notifyOnShowAd();
    }

    @Override
    public void onADClicked() {
        owner.notifyOnClickAd();
    }

    @Override
    public void onADError(AdError error) {
        // ignore
    }

    @Override
    public void onADStatusChanged() {
    }
}
