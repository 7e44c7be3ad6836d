// Stand-in for the Firebase AppMeasurementSdk getUserProperties task: the service's user properties as a Bundle.
package com.google.android.gms.internal.measurement;

public class r0_2 extends SdkTask {
    private final String origin;
    private final String prefix;
    private final boolean includeInternal;
    private final U_2 receiver;

    public r0_2(j0_2 sdk, String origin, String prefix, boolean includeInternal, U_2 receiver) {
        super(sdk);
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(service().userProperties(prefix, includeInternal));
    }
}
