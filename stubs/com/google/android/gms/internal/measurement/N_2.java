// Stand-in for an R8-merged helper class under its minified name: the composite-key-hash update of a layout node
// (Compose) and the outlined data-class hash steps f/g (Kotlin: (hash + field.hashCode()) * multiplier).
package com.google.android.gms.internal.measurement;

public class N_2 {
    public static void n(int hash, H.o_2 composer, int key, s0.h_2 setter) {
        composer.a0(hash);
    }

    public static int f(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int g(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
