/*
 * Defers one ad load: when run, it asks the AdLoader to load the given slot with the stored
 * context, then reports this class's name through AnalyticsReporter with the same context.
 */
package com.caldevia.translate;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader adLoader;
    public final MediationAdSlotValueSet adSlot;
    public final Context context;

    @Override
    public final void run() {
        this.adLoader.load(this.adSlot, this.context);
        // Reporting comes after the load call, so it happens only if load returns without
        // throwing.
        AnalyticsReporter.report(this.context, AdLoadRunnable.class.getName());
    }

    public AdLoadRunnable(AdLoader adLoader, MediationAdSlotValueSet adSlot, Context context) {
        this.adLoader = adLoader;
        this.adSlot = adSlot;
        this.context = context;
    }
}
