// Stand-in for the Firebase AppMeasurementSdk client core under its minified name: each task handed to b runs at once
// on the calling thread against the local measurement service stand-in (u2.k0_2); nothing leaves the machine.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class j0_2 {
    public final String a = "FA";
    /** The clock; the session-id fallback only checks it is set. */
    public final Object b = new Object();
    /** Registered listeners as (listener, wrapper) pairs. */
    public final ArrayList e = new ArrayList();
    public int f;
    /** The measurement service that listeners register on directly. */
    public final u2.k0_2 h;

    public j0_2(u2.k0_2 service) {
        this.h = service;
    }

    public final void b(SdkTask task) {
        task.run();
    }
}
