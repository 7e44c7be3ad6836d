// Stand-in for an R8-merged helper class under its minified name; only its Compose member (the composite-key-hash update of a layout node) is here.
package com.google.android.gms.internal.measurement;

public class N_2 {
    public static void n(int hash, H.o_2 composer, int key, s0.h_2 setter) {
        composer.a0(hash);
    }
}
