// Stand-in for Compose (androidx.compose.ui Alignment.Companion) under its minified name: plain values, no layout.
package T;

public final class b_2 {
    public static final g_2 l = new g_2();
    public static final g_2 p = new g_2();
    public static final g_2 s = new g_2();
    public static final f_2 u = new f_2();
    public static final f_2 v = new f_2();
    public static final e_2 x = new e_2();
    public static final e_2 y = new e_2();
}
