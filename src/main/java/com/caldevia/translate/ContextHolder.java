/*
 * Keeps a Context for an API error handler; it adds no behavior of its own.
 */
package com.caldevia.translate;

import android.content.Context;

/**
 * 持有应用上下文，供后台拉取远程配置后写入偏好（TypedTask 18 → UiActionRunnable 15）。
 */
public final class ContextHolder implements ActivityRouter.ApiErrorHandler {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
