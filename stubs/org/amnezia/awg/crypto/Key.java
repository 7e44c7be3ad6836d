// Stand-in for org.amnezia.awg.crypto.Key (AmneziaWG library, not served): a 32-byte Curve25519 key.
package org.amnezia.awg.crypto;

import java.util.Arrays;
import java.util.Base64;

public final class Key {
    public static final int LENGTH = 32;
    private final byte[] key;

    private Key(byte[] key) {
        this.key = key;
    }

    /** Throws IllegalArgumentException unless the text is Base64 of exactly 32 bytes. */
    public static Key fromBase64(String text) {
        // Bad Base64 or a wrong length fails with an unchecked IllegalArgumentException here,
        // where the library throws its checked KeyFormatException.
        byte[] raw = Base64.getDecoder().decode(text.trim());
        if (raw.length != LENGTH) throw new IllegalArgumentException("key must be 32 bytes, got " + raw.length);
        return new Key(raw);
    }

    public byte[] getBytes() { return key.clone(); }
    public String toBase64() { return Base64.getEncoder().encodeToString(key); }

    public String toHex() {
        StringBuilder b = new StringBuilder(LENGTH * 2);
        for (byte x : key) b.append(String.format("%02x", x & 0xff));
        return b.toString();
    }

    @Override public boolean equals(Object o) { return o instanceof Key && Arrays.equals(key, ((Key) o).key); }
    @Override public int hashCode() { return Arrays.hashCode(key); }
    @Override public String toString() { return toBase64(); }
}
