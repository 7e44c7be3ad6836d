// Stand-in for Compose (androidx.compose.material3 CircularProgressIndicator) under its minified name: draws nothing.
package E;

public final class e0_2 {
    public static void a(T.o_2 modifier, long color, float strokeWidth, long trackColor, int strokeCap, H.o_2 composer,
            int changed, int mask) {
    }
}
