// Stand-in for the Firebase analytics-connector event listener under an app.* name: kind 0 (the "fiam" holder, an L1_2)
// passes on events whose name is in its filter set m, kind 1 (the "clx" holder) passes on every event, to the callback.
package app.events;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.L1_2;

public final class ListenerAdapter implements E2.b_2 {
    public final int kind;
    public final Object holder;

    public ListenerAdapter(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void a(String origin, String name, Bundle params, long timestampMillis) {
        Object callback;
        if (kind == 0) {
            L1_2 fiam = (L1_2) holder;
            if (fiam.m == null || !fiam.m.contains(name)) {
                return;
            }
            callback = fiam.n;
        } else {
            callback = ((ListenerHolder) holder).callback;
        }
        if (callback instanceof L1_2) {
            Bundle extras = params == null ? new Bundle() : new Bundle(params);
            extras.putString("events", name);
            ((L1_2) callback).a(kind == 0 ? 2 : 1, extras);
        }
    }
}
