/*
 * Turns text into the MD5 digest of its UTF-8 bytes and returns it as lowercase hex.
 */
package hashing;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    /**
     * Lowercase MD5 hex of the text, always 32 characters.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 bytes as a positive number. %032x adds back leading zeros, so
            // a digest that starts with byte 0x00 still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run; if it
            // does, the error is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
