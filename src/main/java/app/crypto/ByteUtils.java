/*
 * Static byte helpers for joining arrays, encoding primitives little-endian, producing random
 * bytes and producing Base64 text. All random helpers share one lazily created SecureRandom.
 */
package app.crypto;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static volatile SecureRandom secureRandom;

    /**
     * The volatile read skips the lock once the field is set; the second check under the lock
     * stops two threads from each creating a generator.
     */
    public static SecureRandom getSecureRandom() {
        if (secureRandom != null)
            return secureRandom;

        synchronized (ByteUtils.class) {
            if (secureRandom == null)
                secureRandom = new SecureRandom();
        }
        return secureRandom;
    }

    public static byte[] concat(byte[]... byteArray) {
        int size = 0;
        for (byte[] bytes : byteArray) {
            size += bytes.length;
        }

        // Stays null when no arrays are given, so null is returned. For example, {1,2} and {3}
        // give size 3, copyOf gives {1,2,0}, and then 3 lands at pos 2.
        byte[] output = null;
        int pos = 0;
        for (byte[] bytes : byteArray) {
            if (output == null) {
                output = Arrays.copyOf(bytes, size);
                pos = bytes.length;
            } else {
                System.arraycopy(bytes, 0, output, pos, bytes.length);
                pos += bytes.length;
            }
        }
        return output;
    }
    public static String toBase64(byte[] bytes) {
        // Flags 0x1 | 0x2 are NO_PADDING and NO_WRAP, so the text has no trailing '=' and no line
        // breaks.
        return Base64.encodeToString(bytes, 0x1 | 0x2);
    }
    public static byte[] fromByte(byte x) {
        return new byte[] { x };
    }

    public static byte[] fromChars(char x, char y) {
        return new byte[]{
                (byte) (x & 0xff),
                (byte) (y & 0xff)
        };
    }
    /**
     * Lowest byte first: 0x0102L gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}, and fromShort uses the same
     * order.
     */
    public static byte[] fromLong(long x) {
        return new byte[]{
                (byte) x,
                (byte) (x >> 8),
                (byte) (x >> 16),
                (byte) (x >> 24),
                (byte) (x >> 32),
                (byte) (x >> 40),
                (byte) (x >> 48),
                (byte) (x >> 56)
        };
    }
    public static byte[] fromShort(short x) {
        return new byte[]{
                (byte) x,
                (byte) (x >> 8)
        };
    }

    public static byte[] randomShortBytes() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] randomIntBytes() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }
}
