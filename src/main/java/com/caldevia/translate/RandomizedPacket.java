/*
 * Assembles a fixed-layout byte packet from a marker byte, two prefix characters, a little-endian
 * timestamp, fields from a PacketHeader, a little-endian short and three runs of random bytes. The
 * result is handed to the PreferenceStore constructor. One SecureRandom, created lazily on
 * SecureRandomProvider, supplies all three random runs.
 */
package com.caldevia.translate;

import java.security.SecureRandom;
import java.util.Arrays;

public final class RandomizedPacket extends PreferenceStore {
    public RandomizedPacket(byte[] bytes) {
        super(bytes);
    }

    public static RandomizedPacket build(String prefix, long timestamp,
                                         PacketHeader header, short shortValue,
                                         LoginPageListener loginPageListener) throws Exception {

        byte[] headByte = new byte[1];
        headByte[0] = 1;

        byte[] prefixBytes = new byte[2];
        // Only the low 8 bits of each of the first two characters are kept, for example 'A'
        // becomes 0x41. A prefix shorter than two characters throws
        // StringIndexOutOfBoundsException.
        prefixBytes[0] = (byte) (prefix.charAt(0) & 255);
        prefixBytes[1] = (byte) (prefix.charAt(1) & 255);

        byte[] timestampByte = new byte[8];
        // Little-endian order: byte 0 holds the lowest 8 bits. For example, timestamp 0x0102 gives
        // 0x02, 0x01 and then six zero bytes.
        timestampByte[0] = (byte) ((int) timestamp);
        timestampByte[1] = (byte) ((int) (timestamp >> 8));
        timestampByte[2] = (byte) ((int) (timestamp >> 16));
        timestampByte[3] = (byte) ((int) (timestamp >> 24));
        timestampByte[4] = (byte) ((int) (timestamp >> 32));
        timestampByte[5] = (byte) ((int) (timestamp >> 40));
        timestampByte[6] = (byte) ((int) (timestamp >> 48));
        timestampByte[7] = (byte) ((int) (timestamp >> 56));

        byte[] random2 = new byte[2];
        // lazily creates the shared SecureRandom
        if (SecureRandomProvider.secureRandom == null) {
            synchronized (SecureRandomProvider.class) {
                if (SecureRandomProvider.secureRandom == null) {
                    SecureRandomProvider.secureRandom = new SecureRandom();
                }
            }
        }
        SecureRandomProvider.secureRandom.nextBytes(random2);

        // The header's fields are read only after prepare. The salt is cloned, so later changes to
        // the header's array do not alter the packet.
        header.prepare();
        byte[] versionBytes = new byte[]{header.versionByte};
        byte[] typeBytes = new byte[]{header.typeByte};
        byte[] saltBytes = header.salt.clone();

        byte[] shortBytes = new byte[2];
        // Also little-endian: 0x1234 becomes 0x34 then 0x12.
        shortBytes[0] = (byte) shortValue;
        shortBytes[1] = (byte) (shortValue >> 8);

        byte[] random3 = new byte[2];
        if (SecureRandomProvider.secureRandom == null) {
            synchronized (SecureRandomProvider.class) {
                if (SecureRandomProvider.secureRandom == null) {
                    SecureRandomProvider.secureRandom = new SecureRandom();
                }
            }
        }
        SecureRandomProvider.secureRandom.nextBytes(random3);

        // emptyRaw adds no bytes, while zeroByte adds a single 0 between random3 and random4.
        byte[] rawBytes = new byte[0];
        byte[] zeroByte = new byte[]{0};
        byte[] emptyRaw = rawBytes.clone();

        byte[] random4 = new byte[4];
        if (SecureRandomProvider.secureRandom == null) {
            synchronized (SecureRandomProvider.class) {
                if (SecureRandomProvider.secureRandom == null) {
                    SecureRandomProvider.secureRandom = new SecureRandom();
                }
            }
        }
        SecureRandomProvider.secureRandom.nextBytes(random4);

        byte[][] parts = {
                headByte, prefixBytes, timestampByte, random2,
                versionBytes, typeBytes, saltBytes, shortBytes,
                random3, zeroByte, emptyRaw, random4
        };

        // The total length is 1+2+8+2+1+1+2+2+1+0+4 = 24 plus the salt length, so only the salt
        // changes the packet size.
        int totalLength = 0;
        for (int i = 0; i < 12; i++) {
            totalLength += parts[i].length;
        }

        byte[] result = null;
        int pos = 0;

        for (int i = 0; i < 12; i++) {
            byte[] part = parts[i];
            if (result == null) {
                // The first part seeds a zero-filled array of the full length, and each later part
                // is copied in at pos, keeping the order of the parts array.
                result = Arrays.copyOf(part, totalLength);
                pos = part.length;
            } else {
                System.arraycopy(part, 0, result, pos, part.length);
                pos += part.length;
            }
        }

        return new RandomizedPacket(result);
    }
}
