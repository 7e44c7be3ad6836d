package effects;

/**
 * The orbit arc around the power button: a Canvas onDraw lambda. The Compose stand-in draws nothing, so invoke only receives the
 * draw scope.
 */
public final class OrbitDrawer implements X3.c_2 {
    public final long color;
    public final boolean active;
    public final l.H_2 angle;

    public OrbitDrawer(long color, boolean active, l.H_2 angle) {
        this.color = color;
        this.active = active;
        this.angle = angle;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
