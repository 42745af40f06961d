/*
 * Runnable that gives an initializer the application context, then reports this class's name to
 * the analytics reporter with the original context.
 */
package com.caldevia.translate;

import android.content.Context;

/**
 * SDK 初始化任务（根据 Context 做初始化）
 */
public final class ContextInitTask implements Runnable {
  public final AdSdkInitializer initializer;
  public final Context context;

  public ContextInitTask(AdSdkInitializer initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public void run() {
    initializer.init(context.getApplicationContext());
    String className = ContextInitTask.class.getName();
    AnalyticsReporter.report(context, className);
  }
}
