package effects;

/**
 * The three ripple rings around the power button: a Canvas onDraw lambda. The Compose stand-in draws nothing, so invoke only receives the
 * draw scope.
 */
public final class RingsDrawer implements X3.c_2 {
    public final l.H_2 ring1;
    public final l.H_2 ring2;
    public final l.H_2 ring3;
    public final long color;

    public RingsDrawer(l.H_2 ring1, l.H_2 ring2, l.H_2 ring3, long color) {
        this.ring1 = ring1;
        this.ring2 = ring2;
        this.ring3 = ring3;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
