package com.caldevia.translate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id of this install: read from private storage, or made (a random UUID) and stored
 * the first time.
 */
public final class DeviceIdProvider {
    public static volatile DeviceIdProvider instance;
    public static final Object lock = new Object();

    public final SharedPreferences prefs;
    public String cachedId;

    public DeviceIdProvider(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("device_id_store", Context.MODE_PRIVATE);
    }

    public void init() {
        cachedId = prefs.getString("device_id", null);
    }

    public String fetchId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        cachedId = id;
        return id;
    }
}
