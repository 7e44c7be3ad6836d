// Stand-in for Compose (androidx.compose.runtime.internal rememberComposableLambda) under its minified name.
package P;

public final class g_2 {
    public static b_2 b(int key, Object block, H.o_2 composer) {
        return new b_2(key, block, true);
    }
}
