package com.caldevia.translate;

import java.net.SocketException;

/**
 * Device details that AppLog collects.
 */
public final class DeviceMeta {

    public interface MacAddressProvider {
        String getMacAddress() throws SocketException;
    }
}
