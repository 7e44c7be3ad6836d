// Stand-in for an R8 outlined data-class hash step under its minified name: (hash + value.hashCode()) * multiplier.
package z;

public final class i_2 {
    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
