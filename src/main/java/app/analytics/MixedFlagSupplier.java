/*
 * Returns one flag value chosen by the index fixed at construction, using the same pattern as
 * LongFlagSupplier: call get() on a holder's static m field, then return a() from a field of the
 * paired class. Indices 0 to 28 have their own branch, and every other index takes the default.
 * Indices 4, 5, 7, 8, 10, 13, 14, 25 and 28 narrow a Long to an Integer; the rest return the
 * stored object unchanged.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.y3_2;

/** Supplies a measurement flag value selected by index. */
public final class MixedFlagSupplier implements FlagSupplier {

    /**
     * Fixed at construction; it picks the single branch that get() runs on every call.
     */
    public final int flagIndex;

    public MixedFlagSupplier(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    @Override
    public final Object get() {
        switch (flagIndex) {
            case 0:  { W3_2.m.get(); return Y3_2.f.a(); }
            case 1:     {
                W3_2.m.get();
                return Y3_2.b.a();
            }
            case 2: {
                b3_2.m.get();
                return d3_2.d.a();
            }
            case 3: {
                V2_2.m.get();
                return X2_2.e.a();
            }
            // Throws ClassCastException unless the stored value is a Long; the cast to int keeps
            // the low 32 bits, so 3000000000L becomes -1294967296.
            case 4:  { W3_2.m.get(); return (int) ((Long) Y3_2.d.a()).longValue(); }
            case 5:  { V2_2.m.get(); return (int) ((Long) X2_2.q.a()).longValue(); }
            case 6:  { W3_2.m.get(); return Y3_2.c.a(); }
            case 7:  { V2_2.m.get(); return (int) ((Long) X2_2.o.a()).longValue(); }
            case 8:  { V2_2.m.get(); return (int) ((Long) X2_2.s.a()).longValue(); }
            case 9:  { V2_2.m.get(); return X2_2.L.a(); }
            case 10:  { V2_2.m.get(); return (int) ((Long) X2_2.d.a()).longValue(); }
            // Index 11 alone uses the y3_2/A3_2 pair, and index 24 alone uses c4_2/e4_2.
            case 11: { y3_2.m.get(); return A3_2.a.a(); }
            case 12: { V2_2.m.get(); return X2_2.M.a(); }
            case 13:  { V2_2.m.get(); return (int) ((Long) X2_2.n.a()).longValue(); }
            case 14:  { V2_2.m.get(); return (int) ((Long) X2_2.v.a()).longValue(); }
            case 15: { V2_2.m.get(); return X2_2.g.a(); }
            case 16: { V2_2.m.get(); return X2_2.K.a(); }
            case 17: { V2_2.m.get(); return X2_2.I.a(); }
            case 18: { V2_2.m.get(); return X2_2.G.a(); }
            case 19: { V2_2.m.get(); return X2_2.A.a(); }
            case 20: { V2_2.m.get(); return X2_2.i.a(); }
            case 21: { V2_2.m.get(); return X2_2.j.a(); }
            case 22: { V2_2.m.get(); return X2_2.e0.a(); }
            case 23: { V2_2.m.get(); return X2_2.J.a(); }
            case 24: { c4_2.m.get(); return e4_2.c.a(); }
            case 25:  { V2_2.m.get(); return (int) ((Long) X2_2.u.a()).longValue(); }
            case 26: { V2_2.m.get(); return X2_2.H.a(); }
            case 27: { V2_2.m.get(); return X2_2.f.a(); }
            case 28:  { V2_2.m.get(); return (int) ((Long) X2_2.t.a()).longValue(); }
            // Any index outside 0 to 28, negatives included, lands here and reads through the
            // V2_2/X2_2 pair.
            default:  { V2_2.m.get(); return X2_2.z.a(); }
        }
    }
}
