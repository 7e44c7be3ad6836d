// Stand-in for the Firebase measurement event-listener wrapper: the service hands each logged event to the listener it wraps.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class h0_2 {
    public final E2.b_2 a;

    public h0_2(E2.b_2 listener) {
        this.a = listener;
    }

    public final void a(String origin, String name, Bundle params, long timestampMillis) {
        a.a(origin, name, params, timestampMillis);
    }
}
