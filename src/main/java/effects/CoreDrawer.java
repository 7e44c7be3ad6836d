package effects;

/**
 * The power button's inner core: a Canvas onDraw lambda. The Compose stand-in draws nothing, so invoke only receives the
 * draw scope.
 */
public final class CoreDrawer implements X3.c_2 {
    public final long color;
    public final float intensity;

    public CoreDrawer(long color, float intensity) {
        this.color = color;
        this.intensity = intensity;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
