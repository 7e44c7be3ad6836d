// Stand-in for Compose (androidx.compose.material3 Typography) under its minified name: plain text styles.
package E;

public final class G0_2 {
    public final B0.J_2 o = new B0.J_2();
}
