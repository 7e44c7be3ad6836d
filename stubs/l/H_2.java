// Stand-in for Compose (androidx.compose.animation.core animation State) under its minified name: holds a fixed value, no timing.
package l;

public final class H_2 implements H.X0_2 {
    private final Object value;

    public H_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
