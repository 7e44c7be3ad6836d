// Stand-in for Compose (androidx.compose.ui.geometry RoundRect) under its minified name: packed corner radii.
package Z;

public final class e_2 {
    public long e;
    public long f;
    public long g;
    public long h;
}
