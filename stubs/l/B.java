// Stand-in for Compose (androidx.compose.animation.core Easing constants) under its minified name: plain values, no timing.
package l;

public final class B {
    public static final w_2 a = new w_2();
    public static final w_2 b = new w_2();
}
