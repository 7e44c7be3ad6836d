// Stand-in for a Firebase measurement flag-group supplier: get() hands out the group (its flags are static fields).
package com.google.android.gms.internal.measurement;

public final class FlagHolder {
    public Object get() {
        return this;
    }
}
