// Stand-in for the Firebase measurement session tracker under its minified name: a = logger, g = preferences,
// j = event logger, all the service's (l_3).
package app.analytics;

public class m1_2 extends LifecycleComponent {
    public final u2.k0_2 l_3;

    public m1_2(u2.k0_2 service) {
        super(service);
        this.l_3 = service;
        initialize();
    }

    @Override
    public boolean shouldInitialize() {
        return false;
    }

    public final N_2 a() {
        return l_3.logger;
    }

    public final Y_2 g() {
        return l_3.prefs;
    }

    /** Worker-thread check: the stand-in has one caller thread at a time. */
    public final void i() {}

    public final H0_2 j() {
        return l_3.eventLogger;
    }

    /** Flushes pending engagement time: the stand-in keeps none. */
    public final void p() {}
}
