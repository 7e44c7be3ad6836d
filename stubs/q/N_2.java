// Stand-in for Compose (androidx.compose.foundation.layout rowMeasurePolicy) under its minified name.
package q;

public final class N_2 {
    public static O_2 a(Object horizontalArrangement, Object verticalAlignment, H.o_2 composer, int changed) {
        return new O_2();
    }
}
