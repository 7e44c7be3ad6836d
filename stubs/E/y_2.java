// Stand-in for Compose (androidx.compose.material3 LocalColorScheme) under its minified name.
package E;

public final class y_2 {
    public static final H.Y0_2 a = new H.Y0_2(new w_2());
}
