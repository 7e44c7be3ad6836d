// Stand-in for the Firebase measurement service's component counters under an app.* name (u2.k0_2 is the service).
package app.analytics;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ComponentContext extends EventContext {
    public int componentCount;
    public final AtomicInteger initCount = new AtomicInteger();
}
