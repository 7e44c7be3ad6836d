// Stand-in for a Firebase measurement flag group under its minified name: each flag answers its default
// (limits 0L, switches off).
package com.google.android.gms.internal.measurement;

public class d3_2 {
    public static final MeasurementFlag b = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag d = new MeasurementFlag(Boolean.FALSE);
}
