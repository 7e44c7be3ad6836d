// Stand-in for kotlin.text.StringsKt under its minified name; it hands on to StringsKt.
package g4;

import kotlin.text.StringsKt;

public final class g_2 {
    public static boolean V(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean d0(String text) {
        return StringsKt.isBlank(text);
    }

    public static String t0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String v0(String text, char trimmed) {
        return StringsKt.trimEnd(text, trimmed);
    }
}
