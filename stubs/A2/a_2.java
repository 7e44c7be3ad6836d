// Stand-in for R8-merged Compose helpers under their minified name: F = rememberSaveable (kept across recompositions; the saver is not used), t = KeyEventType equality.
package A2;

import java.util.Arrays;

public final class a_2 {
    public static Object F(Object[] inputs, Object saver, X3.a_2 init, H.o_2 composer, int changed, int mask) {
        return composer.remember(Arrays.asList(inputs), () -> compose.Ui.call(init));
    }

    public static boolean t(int type, int other) {
        return type == other;
    }
}
