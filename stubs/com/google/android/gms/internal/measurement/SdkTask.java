// Stand-in for the Firebase AppMeasurementSdk task base (the minified tasks f0_2, k0_2, m0_2, n0_2, p0, q0_2, r0_2 extend it).
package com.google.android.gms.internal.measurement;

public abstract class SdkTask implements Runnable {
    public final j0_2 sdk;

    protected SdkTask(j0_2 sdk) {
        this.sdk = sdk;
    }

    /** The service tasks act on. */
    protected final u2.k0_2 service() {
        return sdk.h;
    }
}
