// Stand-in for a Firebase measurement flag group under its minified name: each flag answers its default
// (limits 0L, switches off).
package com.google.android.gms.internal.measurement;

public class X2_2 {
    public static final MeasurementFlag A = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag B = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag C = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag D = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag F = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag G = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag H = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag I = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag J = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag K = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag L = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag M = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag N = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag O = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag P = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag S = new MeasurementFlag(0L);
    public static final MeasurementFlag W = new MeasurementFlag(0L);
    public static final MeasurementFlag X = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag Y = new MeasurementFlag(0L);
    public static final MeasurementFlag a0 = new MeasurementFlag(0L);
    public static final MeasurementFlag b = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag b0 = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag c0 = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag d = new MeasurementFlag(0L);
    public static final MeasurementFlag d0 = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag e = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag e0 = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag f = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag g = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag h = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag i = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag j = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag k = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag l = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag m = new MeasurementFlag(0L);
    public static final MeasurementFlag n = new MeasurementFlag(0L);
    public static final MeasurementFlag o = new MeasurementFlag(0L);
    public static final MeasurementFlag p = new MeasurementFlag(0L);
    public static final MeasurementFlag q = new MeasurementFlag(0L);
    public static final MeasurementFlag r = new MeasurementFlag(0L);
    public static final MeasurementFlag s = new MeasurementFlag(0L);
    public static final MeasurementFlag t = new MeasurementFlag(0L);
    public static final MeasurementFlag u = new MeasurementFlag(0L);
    public static final MeasurementFlag v = new MeasurementFlag(0L);
    public static final MeasurementFlag w = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag x = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag y = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag z = new MeasurementFlag(Boolean.FALSE);
}
