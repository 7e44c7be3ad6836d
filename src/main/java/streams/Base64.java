/*
 * Encodes the standard Base64 alphabet into bytes once, when the class loads, after first forcing
 * ByteString to initialize.
 */
package streams;

import text.TextEncoder;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Touching EMPTY initializes ByteString first.
        ByteString empty = ByteString.EMPTY;
        STANDARD_ALPHABET = TextEncoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        byte[] urlSafeAlphabet = TextEncoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").data;
    }
}
