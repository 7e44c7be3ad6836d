// Stand-in for the R8 outlined data-class hash step under an invented name; it is z.i_2.a.
package hashing;

public final class HashUtils {
    public static int combineHash(String value, int hash, int multiplier) {
        return z.i_2.a(value, hash, multiplier);
    }
}
