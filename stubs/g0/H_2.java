// Stand-in for Compose (androidx.compose.ui.graphics.vector default fill type) under its minified name: a plain value.
package g0;

public final class H_2 {
    public static final int a = 0;
}
