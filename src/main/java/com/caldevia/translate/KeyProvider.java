package com.caldevia.translate;

import java.security.SecureRandom;

/**
 * The request key of this process: 16 random bytes, made once.
 */
public final class KeyProvider {
    private static PreferenceStore key;

    public static synchronized PreferenceStore provideKey() {
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = new PreferenceStore(bytes);
        }
        return key;
    }
}
