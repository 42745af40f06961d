package com.caldevia.translate;

/**
 * A device identifier: the raw device id, the generated ids, when they were made, and a checksum
 * over all of them.
 */
public final class DeviceIdInfo {
    public String raw;
    public String primary;
    public String secondary;
    public long timestamp;
    public String suffix;
    public long checksum;
}
