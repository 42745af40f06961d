package com.caldevia.translate;

import android.content.Context;

/**
 * 广告 SDK 的延后初始化动作（DeferredActionRunnable 在后台执行）。
 */
public interface TaskExecutor {
    void execute(Context context, int mode, boolean force);
}
