// Stand-in for a Firebase measurement flag-group holder under its minified name.
package com.google.android.gms.internal.measurement;

public class c4_2 {
    public static final FlagHolder m = new FlagHolder();
}
