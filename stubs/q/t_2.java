// Stand-in for Compose (androidx.compose.foundation.layout columnMeasurePolicy) under its minified name.
package q;

public final class t_2 {
    public static v_2 a(Object verticalArrangement, T.e_2 horizontalAlignment, H.o_2 composer, int changed) {
        return new v_2();
    }
}
