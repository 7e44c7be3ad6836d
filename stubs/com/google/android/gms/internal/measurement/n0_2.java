// Stand-in for a Firebase AppMeasurementSdk task; kind 0 keeps a conditional user property, kind 1 logs an event on the service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class n0_2 extends SdkTask {
    private final String origin;
    private final String name;
    private final Bundle params;
    private final int kind;

    public n0_2(j0_2 sdk, String origin, String name, Bundle params, int kind) {
        super(sdk);
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service().setConditionalUserProperty(origin, name, params);
        } else {
            service().logEvent(origin, name, params, System.currentTimeMillis());
        }
    }
}
