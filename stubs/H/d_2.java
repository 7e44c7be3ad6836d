// Stand-in for Compose (androidx.compose.runtime Updater.set, updateChangedFlags, LaunchedEffect) under its minified name.
package H;

public final class d_2 {
    /** Updater.set: a measure policy picks the node's View (Row, Column, else Box), a modifier its click. */
    public static void O(o_2 composer, s0.h_2 setter, Object value) {
        compose.Node node = composer.node();
        if (setter == s0.i_2.e) {
            node.kind = value instanceof q.O_2 ? compose.Node.ROW : value instanceof q.v_2 ? compose.Node.COLUMN : compose.Node.BOX;
        } else if (setter == s0.i_2.c) {
            node.modifier(value);
        }
    }

    public static int R(int flags) {
        return flags;
    }

    /** LaunchedEffect(key, block). */
    public static void d(o_2 composer, Object block, Object key) {
        composer.launch(key, block);
    }
}
