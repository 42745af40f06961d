package com.caldevia.translate;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.pi.LADI;

/**
 * Loads GDT ads for the ad mediation. No ad network is reachable, so a load never fills and no
 * holder gets ad data.
 */
public class AdLoader {
    private static final String TAG = "AdLoader";

    public void load(MediationAdSlotValueSet adSlot, Context context) {
        Log.i(TAG, "ad load: no fill");
    }

    /**
     * A loaded ad that takes part in bidding.
     */
    public static final class AdWrapper {
        @Nullable
        public LADI adData;
        @Nullable
        public Bidding biddingAd;
    }

    public static final class AdLoaderHolder {
        @Nullable
        public LADI adData;
    }

    public static final class BannerAdHolder {
        @Nullable
        public UnifiedBannerView banner;
    }

    /**
     * Told when its bid lost: the winning price, the reason and the winner.
     */
    public interface Bidding {
        void sendLossNotification(int price, int reason, @Nullable String winner);
    }
}
