package com.caldevia.translate;

import android.util.Log;

import androidx.annotation.Nullable;

import com.qq.e.comm.pi.LADI;

/**
 * A native ad for the ad mediation; counts how often it was shown and clicked.
 */
public class NativeAdHolder {
    @Nullable
    public LADI adData;
    public int showCount;
    public int clickCount;

    public void notifyOnShowAd() {
        showCount++;
        Log.i("NativeAdHolder", "native ad shown");
    }

    public void notifyOnClickAd() {
        clickCount++;
        Log.i("NativeAdHolder", "native ad clicked");
    }
}
