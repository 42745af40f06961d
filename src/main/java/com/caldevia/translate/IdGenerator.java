package com.caldevia.translate;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * New random identifiers: 18 random bytes as 24 URL-safe Base64 characters.
 */
public final class IdGenerator {
    private static final SecureRandom random = new SecureRandom();

    public static String newId() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
