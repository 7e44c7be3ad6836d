// Stand-in for R8 outlined string-building helpers (Kotlin string templates) under its minified name.
package z1;

public final class a_2 {
    public static String k(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String q(Object first, String middle, String last) {
        return first + middle + last;
    }
}
