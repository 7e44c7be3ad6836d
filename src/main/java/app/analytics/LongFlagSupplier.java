/*
 * Returns one flag value chosen by the index fixed at construction. Each branch first calls get()
 * on the static m field of one holder class, then returns a() from a field of its paired class, so
 * the holder's get runs before every read. Indices 0 to 28 each have their own branch, and every
 * other index, negatives included, takes the default branch. Indices 1 to 4, 22, 25 and 26 narrow
 * a Long to an Integer, while the rest return the stored object unchanged, so callers must know
 * which boxed type their index yields.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.v4_2;

/** Supplies a measurement flag value selected by index. */
public final class LongFlagSupplier implements FlagSupplier {

    /**
     * Selects the branch in get(); it is fixed for the life of the instance, so one supplier
     * always reads the same flag.
     */
    public final int flagIndex;

    public LongFlagSupplier(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    @Override
    public final Object get() {
        switch (flagIndex) {
            // Index 0 alone reads through the u4_2/v4_2 pair; most other indices use V2_2/X2_2.
            case 0: {
                u4_2.m.get();
                return v4_2.a.a();
            }
            // Narrowing branch: the stored value must be a Long or the cast throws
            // ClassCastException; (int) keeps the low 32 bits, so 4294967297L yields 1 and
            // 2147483648L yields -2147483648, boxed as Integer.
            case 1:    {
                V2_2.m.get();
                return (int) ((Long) X2_2.S.a()).longValue();
            }
            case 2:    {
                V2_2.m.get();
                return (int) ((Long) X2_2.W.a()).longValue();
            }
            case 3:    {
                V2_2.m.get();
                return (int) ((Long) X2_2.p.a()).longValue();
            }
            case 4: {
                V2_2.m.get();
                return (int) ((Long) X2_2.Y.a()).longValue();
            }
            case 5: {
                V2_2.m.get();
                return X2_2.l.a();
            }
            case 6: {
                V2_2.m.get();
                return X2_2.c0.a();
            }
            case 7: {
                V2_2.m.get();
                return X2_2.d0.a();
            }
            case 8: {
                V2_2.m.get();
                return X2_2.N.a();
            }
            case 9: {
                V2_2.m.get();
                return X2_2.b.a();
            }
            // Indices 10 and 19 read through the b3_2/d3_2 pair instead of V2_2/X2_2.
            case 10: {
                b3_2.m.get();
                return d3_2.b.a();
            }
            case 11: {
                V2_2.m.get();
                return X2_2.B.a();
            }
            case 12: {
                V2_2.m.get();
                return X2_2.P.a();
            }
            case 13: {
                V2_2.m.get();
                return X2_2.x.a();
            }
            case 14: {
                V2_2.m.get();
                return X2_2.h.a();
            }
            case 15: {
                V2_2.m.get();
                return X2_2.F.a();
            }
            case 16: {
                V2_2.m.get();
                return X2_2.w.a();
            }
            case 17: {
                V2_2.m.get();
                return X2_2.O.a();
            }
            case 18: {
                V2_2.m.get();
                return X2_2.C.a();
            }
            case 19: {
                b3_2.m.get();
                return d3_2.c.a();
            }
            case 20: {
                V2_2.m.get();
                return X2_2.b0.a();
            }
            case 21: {
                V2_2.m.get();
                return X2_2.y.a();
            }
            case 22:{
                V2_2.m.get();
                return (int) ((Long) X2_2.a0.a()).longValue();
            }
            case 23: {
                V2_2.m.get();
                return X2_2.k.a();
            }
            case 24: {
                V2_2.m.get();
                return X2_2.X.a();
            }
            case 25:    {
                V2_2.m.get();
                return (int) ((Long) X2_2.r.a()).longValue();
            }
            case 26:    {
                V2_2.m.get();
                return (int) ((Long) X2_2.m.a()).longValue();
            }
            // Index 27 and the default branch both read through the W3_2/Y3_2 pair.
            case 27: {
                W3_2.m.get();
                return Y3_2.a.a();
            }
            case 28: {
                V2_2.m.get();
                return X2_2.D.a();
            }
            // Reached for any index outside 0 to 28, such as -1 or 29.
            default:   {
                W3_2.m.get();
                return Y3_2.e.a();
            }
        }
    }
}
