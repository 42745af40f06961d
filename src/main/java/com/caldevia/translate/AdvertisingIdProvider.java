/*
 * Returns the device's Google advertising ID and caches it in a volatile static field once found.
 * Lookup uses double-checked locking: the first caller that finds the cache empty queries Google
 * Play services, falls back to the "google_aid" preference, and writes a newly seen ID back to
 * that preference.
 */
package com.caldevia.translate;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider {
    public static volatile String advertisingId;

    public static String getAdvertisingId(Context context, StorageContext config) {
        if (TextUtils.isEmpty(advertisingId)) {
            synchronized (AdvertisingIdProvider.class) {
                if (TextUtils.isEmpty(advertisingId)) {
                    String id = null;
                    try {
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (advertisingIdInfo != null) {
                            id = advertisingIdInfo.getId();
                        }
                    } catch (Throwable e) {
                        // Class-loading errors are skipped silently and any other failure is
                        // logged. In every failure case the stored preference value is used next.
                        if (!(e instanceof ClassNotFoundException) && !(e instanceof NoClassDefFoundError)) {
                            AppLogger.getInstance().error("Query Gaid failed", e);
                        }
                    }
                    if (TextUtils.isEmpty(id)) {
                        id = config.prefs.getString("google_aid", null);
                    } else if (!TextUtils.equals(config.prefs.getString("google_aid", null), id) && !TextUtils.isEmpty(id)) {
                        config.prefs.edit().putString("google_aid", id).apply();
                    }
                    // If both sources are empty, the cache stays empty and the next call queries
                    // again.
                    advertisingId = id;
                }
            }
        }
        return advertisingId;
    }
}
