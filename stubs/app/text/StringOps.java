// Stand-in for kotlin.text.StringsKt (isBlank, trimEnd) under an app.* name; it hands on to StringsKt.
package app.text;

import kotlin.text.StringsKt;

public final class StringOps {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static String trimEnd(String text, char trimmed) {
        return StringsKt.trimEnd(text, trimmed);
    }
}
