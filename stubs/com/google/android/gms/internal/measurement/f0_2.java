// Stand-in for the Firebase AppMeasurementSdk getMaxUserProperties task (kind 1): the limit is 25.
package com.google.android.gms.internal.measurement;

public class f0_2 extends SdkTask {
    private final U_2 receiver;

    public f0_2(j0_2 sdk, String origin, U_2 receiver, int kind) {
        super(sdk);
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(U_2.wrap(25));
    }
}
