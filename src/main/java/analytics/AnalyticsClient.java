/*
 * Turns the app's analytics calls into tasks for one measurement SDK instance and turns the
 * answers into plain Java values. Each method builds a task object around sdk and its own
 * arguments and hands it to sdk.b. Getters then call receiver.c with a number that differs per
 * method and cast the outcome through U_2.e. When nothing usable comes back, getMaxUserProperties,
 * getSessionId, getConditionalUserProperties and getUserProperties substitute a default, while the
 * string getters pass the result on unchanged.
 */
package analytics;

import android.os.Bundle;

import app.analytics.Analytics;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p0;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Thin adapter over the sdk it holds. Every call hands one task to sdk.b. Getters also pass
 * a U_2 receiver and read its result back; setters return at once without reading anything.
 */
public final class AnalyticsClient implements Analytics {
    /**
     * Set once in the constructor. Every task is built around this same instance, and the
     * session-id fallback increments its field f.
     */
    public final j0_2 sdk;

    public AnalyticsClient(j0_2 sdk) {
        this.sdk = sdk;
    }

    @Override // app.analytics.Analytics
    public final String getAppInstanceId() {
        U_2 receiver = new U_2();
        // The q0_2 tasks differ only in their last int: 0 for getGmpAppId, 1 here, 2 for the
        // screen class, 3 for the session id and 4 for the screen name.
        sdk.b(new q0_2(sdk, receiver, 1));
        // The number passed to c is 500 here and in the screen and session getters, 50 in
        // getGmpAppId, 5000 in the list and map getters and 10000 in getMaxUserProperties. No
        // default replaces a null result in this getter.
        return (String) U_2.e(receiver.c(500L), String.class);
    }

    @Override // app.analytics.Analytics
    public final int getMaxUserProperties(String name) {
        U_2 receiver = new U_2();
        sdk.b(new f0_2(sdk, name, receiver, 1));
        Integer count = (Integer) U_2.e(receiver.c(10000L), Integer.class);
        // A null result becomes 25, so callers always get a number.
        if (count == null) {
            return 25;
        }
        return count.intValue();
    }

    @Override // app.analytics.Analytics
    public final String getCurrentScreenName() {
        U_2 receiver = new U_2();
        sdk.b(new q0_2(sdk, receiver, 4));
        return (String) U_2.e(receiver.c(500L), String.class);
    }

    @Override // app.analytics.Analytics
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        // n0_2 carries the same three arguments for both calls; only the final 0 here and 1 in
        // logEvent tell them apart.
        sdk.b(new n0_2(sdk, origin, name, params, 0));
    }

    @Override // app.analytics.Analytics
    public final void logEvent(String origin, String name, Bundle params) {
        sdk.b(new n0_2(sdk, origin, name, params, 1));
    }

    @Override // app.analytics.Analytics
    public final void setUserId(String userId) {
        // p0 is shared with resetAnalyticsData, which passes 1 instead of 0.
        sdk.b(new p0(sdk, userId, 0));
    }

    @Override // app.analytics.Analytics
    public final long getSessionId() {
        U_2 receiver = new U_2();
        sdk.b(new q0_2(sdk, receiver, 3));
        Long sessionId = (Long) U_2.e(receiver.c(500L), Long.class);
        if (sessionId == null) {
            // No id was delivered in time, so a local random one is generated.
            long seed = System.nanoTime();
            sdk.b.getClass();
            seed ^= System.currentTimeMillis();
            Random random = new Random(seed);
            // The seed is nanoTime XOR currentTimeMillis. sdk.f is incremented before it is added,
            // so each later fallback on the same client adds a value one higher than the last.
            sessionId = Long.valueOf(random.nextLong() + ++sdk.f);
        }
        return sessionId.longValue();
    }

    @Override // app.analytics.Analytics
    public final List getConditionalUserProperties(String origin, String name) {
        U_2 receiver = new U_2();
        sdk.b(new m0_2(sdk, origin, name, receiver));
        List list = (List) U_2.e(receiver.c(5000L), List.class);
        // A null result becomes an empty list rather than being passed on.
        return list == null ? Collections.emptyList() : list;
    }

    @Override // app.analytics.Analytics
    public final void resetAnalyticsData(String value) {
        sdk.b(new p0(sdk, value, 1));
    }

    @Override // app.analytics.Analytics
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        U_2 receiver = new U_2();
        sdk.b(new r0_2(sdk, origin, name, includeInternal, receiver));
        // The Bundle is used directly, without the U_2.e cast the other getters apply.
        Bundle bundle = receiver.c(5000L);
        if (bundle == null || bundle.size() == 0) {
            // A missing result and an empty result both give the same immutable empty map.
            return Collections.emptyMap();
        }
        Map properties = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are copied. A Boolean or Integer entry is
            // dropped, so a bundle with three keys can yield a map with two.
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                properties.put(key, value);
            }
        }
        return properties;
    }

    @Override // app.analytics.Analytics
    public final String getGmpAppId() {
        U_2 receiver = new U_2();
        sdk.b(new q0_2(sdk, receiver, 0));
        return (String) U_2.e(receiver.c(50L), String.class);
    }

    @Override // app.analytics.Analytics
    public final String getCurrentScreenClass() {
        U_2 receiver = new U_2();
        sdk.b(new q0_2(sdk, receiver, 2));
        return (String) U_2.e(receiver.c(500L), String.class);
    }

    @Override // app.analytics.Analytics
    public final void setDefaultEventParameters(Bundle bundle) {
        sdk.b(new k0_2(sdk, bundle, 0));
    }
}
