// Stand-in for an R8 outlined string-template helper under an invented name; it is z1.a_2.k.
package strings;

public final class StringUtils {
    public static String appendAndFinish(StringBuilder builder, String value, String suffix) {
        return z1.a_2.k(builder, value, suffix);
    }
}
