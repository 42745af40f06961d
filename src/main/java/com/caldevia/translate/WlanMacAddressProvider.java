/*
 * Gives DeviceMeta the hardware address of the network interface named wlan0, as colon-separated
 * uppercase hex pairs, or an empty string when none is found.
 */
package com.caldevia.translate;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class WlanMacAddressProvider implements DeviceMeta.MacAddressProvider {
    @Override
    public final String getMacAddress() throws SocketException {
        byte[] hardwareAddress;
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
            NetworkInterface nextElement = networkInterfaces.nextElement();
            if ("wlan0".equals(nextElement.getName())) {
                AppLogger.getInstance().log(LogTag.TAG, ToolFunctions.newBuilder("[DeviceMeta] Try to get hardware address from ").append(nextElement.getName()).append(".").toString());
                hardwareAddress = nextElement.getHardwareAddress();
                // A null or empty address does not end the search; the loop goes on and returns
                // empty unless a later interface named wlan0 has one.
                if (hardwareAddress != null && hardwareAddress.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // %X on a Byte prints its unsigned 8-bit value, so -1 becomes FF; each
                        // pair gets a trailing colon and the last one is removed below.
                        sb.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
        }
        return "";
    }
}
