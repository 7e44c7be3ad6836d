// Stand-in for an R8-merged helper class under its minified name; only its library members (Compose clip, key code, kotlin setOf) are here, the app's composables are not.
package A2;

import java.util.Set;

public class b_2 {
    public static T.o_2 A(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static Set<String> G(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static long f(int keyCode) {
        return k0.c_2.key(keyCode);
    }
}
