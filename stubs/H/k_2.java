// Stand-in for Compose (androidx.compose.runtime Composer.Companion) under its minified name: a = Empty, what an unset remembered slot holds.
package H;

public final class k_2 {
    public static final V_2 a = new V_2();
}
