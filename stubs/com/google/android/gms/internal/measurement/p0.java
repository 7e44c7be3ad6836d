// Stand-in for a Firebase AppMeasurementSdk task; kind 0 sets the user id (user property "_id"), kind 1 resets the analytics data.
package com.google.android.gms.internal.measurement;

public class p0 extends SdkTask {
    private final String value;
    private final int kind;

    public p0(j0_2 sdk, String value, int kind) {
        super(sdk);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service().setUserProperty("app", "_id", value, System.currentTimeMillis());
        } else {
            service().resetAnalyticsData();
        }
    }
}
