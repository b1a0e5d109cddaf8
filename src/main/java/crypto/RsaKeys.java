/*
 * Computes two byte arrays lazily, each as base raised to exponent modulo a shared modulus, from
 * decimal strings in RsaConstants. The first call to a method caches its result in a public static
 * field, and later calls return that array. BigInteger.toByteArray gives big-endian two's
 * complement, so the array can carry a leading zero byte.
 */
package crypto;

import java.math.BigInteger;

public class RsaKeys {
    public static byte[] second_rsa_key = null;
    public static byte[] first_rsa_key = null;

    /**
     * Derives the second key once by modular exponentiation and caches it.
     */
    public static byte[] secondKey() {
        if (second_rsa_key != null)
            return second_rsa_key;
        BigInteger base = new BigInteger(RsaConstants.SECOND_BASE);
        BigInteger exponent = new BigInteger(RsaConstants.SECOND_EXPONENT);
        BigInteger modulus = new BigInteger(RsaConstants.MODULUS);
        BigInteger encrypted = base.modPow(exponent, modulus);
        // Once this field is set, every later call returns this same array without computing it
        // again.
        second_rsa_key = encrypted.toByteArray();
        return second_rsa_key;
    }

    /**
     * Derives the first key once by modular exponentiation and caches it.
     */
    public static byte[] firstKey() {
        if (first_rsa_key != null)
            return first_rsa_key;
        BigInteger base = new BigInteger(RsaConstants.FIRST_BASE);
        BigInteger exponent = new BigInteger(RsaConstants.FIRST_EXPONENT);
        BigInteger modulus = new BigInteger(RsaConstants.MODULUS);
        BigInteger encrypted = base.modPow(exponent, modulus);
        first_rsa_key = encrypted.toByteArray();
        return first_rsa_key;
    }
}
