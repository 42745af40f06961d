package com.caldevia.translate;

import java.security.SecureRandom;

/**
 * The shared random source of packets, made on first use.
 */
public final class SecureRandomProvider {
    public static volatile SecureRandom secureRandom;
}
