/*
 * Runnable that gives an initializer the application context and the ad slot values, then reports
 * this class's name to analytics.
 */
package com.caldevia.translate;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * SDK 初始化任务（带广告位信息）
 */
public final class SlotInitTask implements Runnable {
  public final AdInitializer initializer;
  public final Context context;
  public final MediationAdSlotValueSet slotValues;

  public SlotInitTask(AdInitializer initializer, Context context,
      MediationAdSlotValueSet slotValues) {
    this.initializer = initializer;
    this.context = context;
    this.slotValues = slotValues;
  }

  @Override
  public void run() {
    initializer.init(context.getApplicationContext(), slotValues);
    String className = SlotInitTask.class.getName();
    // Unlike the context-only init task, this report uses the application context.
    AnalyticsReporter.report(context.getApplicationContext(), className);
  }
}
