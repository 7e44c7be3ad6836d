// Stand-in for R8 outlined string-template helpers under an invented name; appendSuffix is z1.a_2.k.
package text;

public final class StringUtils {
    public static String appendSuffix(StringBuilder builder, String value, String suffix) {
        return z1.a_2.k(builder, value, suffix);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
