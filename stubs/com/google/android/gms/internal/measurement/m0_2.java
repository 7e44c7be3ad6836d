// Stand-in for the Firebase AppMeasurementSdk getConditionalUserProperties task: the kept properties matching origin and name.
package com.google.android.gms.internal.measurement;

public class m0_2 extends SdkTask {
    private final String origin;
    private final String name;
    private final U_2 receiver;

    public m0_2(j0_2 sdk, String origin, String name, U_2 receiver) {
        super(sdk);
        this.origin = origin;
        this.name = name;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(U_2.wrap(service().conditionalUserProperties(origin, name)));
    }
}
