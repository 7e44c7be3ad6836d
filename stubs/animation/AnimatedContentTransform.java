// Stand-in for Compose (androidx.compose.animation ContentTransform) under an invented name: a plain value, no timing.
package animation;

public final class AnimatedContentTransform {
    public final Transitions enter;
    public final Transitions exit;

    public AnimatedContentTransform(Transitions enter, Transitions exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
