// Stand-in for Compose (androidx.compose.animation.core Animatable) under an invented name: its state holds the value, no timing.
package animated;

public final class AnimatedValue {
    public final l.H_2 state;

    public AnimatedValue(Object value) {
        state = new l.H_2(value);
    }
}
