// Stand-in for the Firebase measurement event logger under its minified name: events and user properties go to the
// service (l_3), which keeps them.
package app.analytics;

import android.os.Bundle;

public class H0_2 extends LifecycleComponent {
    public final u2.k0_2 l_3;

    public H0_2(u2.k0_2 service) {
        super(service);
        this.l_3 = service;
        initialize();
    }

    @Override
    public boolean shouldInitialize() {
        return false;
    }

    public final void v(String origin, String name, Bundle params, boolean fromApp, boolean checkRules, long timestampMillis) {
        l_3.logEvent(origin, name, params, timestampMillis);
    }

    public final void p(long timestampMillis, Bundle params, String origin, String name) {
        l_3.logEvent(origin, name, params, timestampMillis);
    }

    public final void q(long timestampMillis, Object value, String origin, String name) {
        l_3.setUserProperty(origin, name, value, timestampMillis);
    }
}
