/*
 * Offers three lookups, each delegated to CacheExecutor.getOrLoad with its own int key (2, 1 or
 * 3), a duration and unit, a check object and a loader. Only the application context reaches the
 * loaders, so the caller's Activity context is not handed on.
 */
package com.caldevia.translate;

import android.content.Context;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

/**
 * 网络相关信息的缓存读取入口。
 */
public final class NetworkInfoCache {

    public static NetworkInfo getNetworkInfo(Context context) {
        // A null context is passed on as null rather than dereferenced.
        Context appContext = context == null ? null : context.getApplicationContext();
        TimeUnit unit = TimeUnit.SECONDS;
        return CacheExecutor.getOrLoad(2, 10L, unit, new NetworkInfoPredicate(),
                new NetworkInfoCallable(appContext), false, 10L, unit, null, false);
    }

    public static String getCachedString(Context context, ActivityState activityState) {
        // When cacheEnabled is off in AppConfig, the loader never runs and the caller gets an
        // empty string.
        if (!AppConfig.getInstance().cacheEnabled) {
            return "";
        }
        Context appContext = context == null ? null : context.getApplicationContext();
        return CacheExecutor.getOrLoad(1, 1L, TimeUnit.DAYS, new NonStringFilter(),
                new NetworkStringLoader(appContext), true, 200L, TimeUnit.MILLISECONDS, activityState, true);
    }

    public static String fetchString(Context context, ActivityState activityState) {
        Context appContext = context == null ? null : context.getApplicationContext();
        return CacheExecutor.getOrLoad(3, 1L, TimeUnit.DAYS, new StringOrNullPredicate(),
                new StringLoader(appContext, activityState), true, 3L, TimeUnit.SECONDS, activityState, false);
    }
}
