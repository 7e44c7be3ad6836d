// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNull under an app.* name; it hands on to Intrinsics.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
