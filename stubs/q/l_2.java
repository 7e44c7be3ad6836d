// Stand-in for Compose (androidx.compose.foundation.layout Arrangement) under its minified name: plain values.
package q;

public final class l_2 {
    public static final d_2 a = new d_2();
    public static final f_2 c = new f_2();
    public static final f_2 d = new f_2();
}
