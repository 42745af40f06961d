/*
 * Builds a DeviceIdInfo from an identifier obtained through a lazily created DeviceIdProvider
 * singleton, then stamps it with a freshly generated id, the current time and an Adler-32
 * checksum. All of getIdentifier runs under the class-wide lock. The provider is created with
 * double-checked locking, and its cached id is read, or fetched when null, while holding the
 * provider's own monitor.
 */
package com.caldevia.translate;

import android.content.Context;

import java.util.zip.Adler32;

public final class DeviceIdentifierManager {
    public static DeviceIdInfo cachedInfo;
    public final static Object lock = new Object();

    public static DeviceIdInfo getIdentifier(Context context) {
        DeviceIdInfo deviceIdInfo;
        synchronized (lock) {
            if (DeviceIdProvider.instance == null) {
                synchronized (DeviceIdProvider.lock) {
                    if (DeviceIdProvider.instance == null) {
                        (DeviceIdProvider.instance = new DeviceIdProvider(context)).init();
                    }
                }
            }
            DeviceIdProvider provider = DeviceIdProvider.instance;
            String id;
            synchronized (provider) {
                id = provider.cachedId;
                if (id == null) {
                    id = provider.fetchId();
                }
            }
            // A null or empty identifier makes the method return null, so callers must handle the
            // no-identifier case.
            if (StringUtils.isNullOrEmpty(id)) {
                return null;
            }

            // Only one trailing newline is removed. An id ending in "\n\n" keeps one newline.
            if (id.endsWith("\n")) {
                id = id.substring(0, id.length() - 1);
            }

            deviceIdInfo = new DeviceIdInfo();
            long timestamp = System.currentTimeMillis();
            String encoded = IdGenerator.newId();
            deviceIdInfo.primary = encoded;
            deviceIdInfo.secondary = encoded;
            deviceIdInfo.timestamp = timestamp;
            deviceIdInfo.suffix = "";
            deviceIdInfo.raw = id;

            updateChecksum(deviceIdInfo);
        }
        return deviceIdInfo;
    }

    public static void updateChecksum(DeviceIdInfo deviceIdInfo) {

        // The checksum input joins raw, secondary, timestamp, suffix and primary in that order. If
        // any of these fields changes later, this method has to be called again for the checksum
        // to match.
        String str = String.format("%s%s%s%s%s",
                deviceIdInfo.raw, deviceIdInfo.secondary,
                deviceIdInfo.timestamp, deviceIdInfo.suffix,
                deviceIdInfo.primary);

        if (StringUtils.isNullOrEmpty(str)) {
            return;
        }

        Adler32 adler = new Adler32();
        adler.reset();
        // getBytes uses the platform default charset, so the checksum depends on that encoding for
        // non-ASCII ids.
        adler.update(str.getBytes());
        deviceIdInfo.checksum = adler.getValue();
    }
}
