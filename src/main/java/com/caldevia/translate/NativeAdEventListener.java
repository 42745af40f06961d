/*
 * Passes native-ad events on to a NativeAdHolder. Clicks call notifyOnClickAd and exposures call
 * notifyOnShowAd. Error and status-change events are ignored.
 */
package com.caldevia.translate;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventListener implements NativeADEventListener {

    public final NativeAdHolder listener;

    @Override
    public final void onADClicked() {
        listener.notifyOnClickAd();
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADExposed() {
        listener.notifyOnShowAd();
    }

    @Override
    public final void onADStatusChanged() {
    }

    public NativeAdEventListener(NativeAdHolder listener) {
        this.listener = listener;
    }
}
