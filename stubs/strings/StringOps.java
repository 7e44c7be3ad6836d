// Stand-in for kotlin.text.StringsKt under an invented name; it hands on to StringsKt (indexOf takes kotlin's default mask).
package strings;

import kotlin.text.StringsKt;

public final class StringOps {
    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }
}
