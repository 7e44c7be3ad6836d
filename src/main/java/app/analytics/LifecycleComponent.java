package app.analytics;

public abstract class LifecycleComponent extends BaseComponent {

    public boolean initialized;

    public LifecycleComponent(ComponentContext ctx) {
        super(ctx);
        // Every constructed instance is counted here, including ones that are never initialized.
        this.ctx.componentCount++;
    }

    /** Subclass hook — return true if initialization should be skipped. */
    public abstract boolean shouldInitialize();

    /** @throws IllegalStateException if not yet initialized */
    public final void checkInitialized() {
        if (!initialized)
            throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        // If shouldInitialize() returns true, nothing changes. initialized stays false, so a later
        // initialize() call does not throw.
        if (!shouldInitialize()) {
            ctx.initCount.incrementAndGet();
            initialized = true;
        }
    }
}
