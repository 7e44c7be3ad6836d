// Stand-in for Compose (androidx.compose.material3 LocalTypography) under its minified name.
package E;

public final class H0_2 {
    public static final H.Y0_2 a = new H.Y0_2(new G0_2());
}
