// Stand-in for a Firebase AppMeasurementSdk task; kind 0 sets the default event parameters, kind 2 registers an event listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class k0_2 extends SdkTask {
    private final Bundle bundle;
    private final h0_2 listener;
    private final int kind;

    public k0_2(j0_2 sdk, Bundle bundle, int kind) {
        super(sdk);
        this.bundle = bundle;
        this.listener = null;
        this.kind = kind;
    }

    public k0_2(j0_2 sdk, h0_2 listener, int kind) {
        super(sdk);
        this.bundle = null;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            service().registerOnMeasurementEventListener(listener);
        } else {
            service().defaultEventParameters = bundle == null ? null : new Bundle(bundle);
        }
    }
}
