package app.state;

/**
 * Initial values for remembered states, picked by kind. Kinds 5 and 6 are the start gate's status
 * and message: both start empty (null), which shows the loading screen.
 */
public final class StateInitializer implements X3.a_2 {
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        return new H.b0_2(null);
    }
}
