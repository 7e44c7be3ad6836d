// Stand-in for an R8-merged lambda class under its minified name; kind 4 answers the Crashlytics reporter (I2.c_2).
package B3;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<Object> {
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return I2.c_2.getInstance();
        }
        throw new IllegalStateException("no lambda of kind " + kind);
    }
}
