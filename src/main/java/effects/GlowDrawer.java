package effects;

/**
 * The home button's pulsing glow: a Canvas onDraw lambda. The Compose stand-in draws nothing, so invoke only receives the
 * draw scope.
 */
public final class GlowDrawer implements X3.c_2 {
    public final long color;
    public final l.H_2 alpha;

    public GlowDrawer(long color, l.H_2 alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
