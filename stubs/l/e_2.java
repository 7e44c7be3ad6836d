// Stand-in for Compose (androidx.compose.animation.core infinite transitions and specs) under its minified name: the initial value, no timing.
package l;

public final class e_2 {
    public static K_2 j(String label, H.o_2 composer, int changed) {
        return new K_2();
    }

    public static H_2 c(K_2 transition, float initialValue, float targetValue, o0_2 spec, String label, H.o_2 composer, int changed, int mask) {
        return new H_2(initialValue);
    }

    public static o0_2 i(o0_2 spec, int repeatMode, int mask) {
        return spec;
    }

    public static o0_2 l(int durationMillis, int delayMillis, w_2 easing, int mask) {
        return new o0_2(durationMillis, delayMillis, easing);
    }
}
