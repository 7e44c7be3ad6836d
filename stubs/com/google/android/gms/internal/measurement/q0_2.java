// Stand-in for a Firebase AppMeasurementSdk getter task; kind: 0 gmp app id, 1 app instance id, 2 screen class, 3 session id, 4 screen name.
package com.google.android.gms.internal.measurement;

public class q0_2 extends SdkTask {
    private final U_2 receiver;
    private final int kind;

    public q0_2(j0_2 sdk, U_2 receiver, int kind) {
        super(sdk);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        u2.k0_2 service = service();
        Object value;
        switch (kind) {
            case 0: value = service.gmpAppId; break;
            case 1: value = service.appInstanceId(); break;
            case 2: value = service.currentScreenClass; break;
            case 3: value = service.sessionId(); break;
            default: value = service.currentScreenName; break;
        }
        receiver.a(U_2.wrap(value));
    }
}
