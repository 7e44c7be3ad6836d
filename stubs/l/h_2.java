// Stand-in for Compose (androidx.compose.animation.core animateFloatAsState) under its minified name: a State holding the target, no timing.
package l;

public final class h_2 {
    public static H.X0_2 a(float targetValue, o0_2 spec, String label, H.o_2 composer, int changed, int mask) {
        return new H_2(targetValue);
    }
}
