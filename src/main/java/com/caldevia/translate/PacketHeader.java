package com.caldevia.translate;

import java.security.SecureRandom;

/**
 * Version and type bytes of a packet, and its salt of saltLength random bytes, made by prepare.
 */
public final class PacketHeader {
    public final byte versionByte;
    public final byte typeByte;
    public final int saltLength;
    public byte[] salt;

    public PacketHeader(byte versionByte, byte typeByte, int saltLength) {
        this.versionByte = versionByte;
        this.typeByte = typeByte;
        this.saltLength = saltLength;
    }

    /**
     * Makes the salt once.
     */
    public void prepare() {
        if (salt == null) {
            salt = new byte[saltLength];
            new SecureRandom().nextBytes(salt);
        }
    }
}
