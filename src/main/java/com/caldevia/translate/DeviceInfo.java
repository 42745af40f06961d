/*
 * Static helpers that build device strings: a SHA-1 hex digest, a manufacturer-and-model key, and
 * that key in Base64.
 */
package com.caldevia.translate;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Device details sent with payment requests.
 */
public final class DeviceInfo {

    /**
     * Hex SHA-1 of the build fingerprint and the app's package; "" when it cannot be made.
     */
    public static String getFingerprint(@Nullable Context context, @Nullable ActivityState state) {
        try {
            // With no context the package part is empty, so the source still ends with the
            // separator; the state argument is not used.
            String source = Build.FINGERPRINT + "|" + (context == null ? "" : context.getPackageName());
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so the 20-byte digest always gives 40 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing digest algorithm, yields an empty string instead of
            // an exception.
            return "";
        }
    }

    public static String getDeviceKey() {
        return Build.MANUFACTURER + "|" + Build.MODEL;
    }

    public static String encodeKey(String key) {
        // NO_WRAP keeps the encoded key on one line, with no trailing newline.
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
