// Stand-in for Compose (androidx.compose.animation.core TweenSpec) under its minified name: a plain value, no timing.
package l;

public final class o0_2 {
    public o0_2(int durationMillis, int delayMillis, w_2 easing) {
    }
}
