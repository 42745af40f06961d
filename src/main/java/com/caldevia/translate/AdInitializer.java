package com.caldevia.translate;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * Sets up an ad network for one ad slot.
 */
public final class AdInitializer {
    public boolean initialized;

    public void init(Context context, MediationAdSlotValueSet slotValues) {
        initialized = true;
    }
}
