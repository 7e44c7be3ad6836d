// Stand-in for Compose (material-icons cached ImageVectors) under its minified name: plain static slots.
package H1;

public final class a_2 {
    public static g0.f_2 a_3;
    public static g0.f_2 b;
}
