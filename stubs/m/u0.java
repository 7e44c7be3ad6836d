// Stand-in for Compose (androidx.compose.foundation ScrollState) under its minified name: a plain value.
package m;

public final class u0 {
    public static y.u_2 i;

    public u0(int initial) {
    }
}
