// Stand-in for gms tasks TaskCompletionSource under its minified name: a is its task.
package x2;

public class g_2 {
    public final o_2 a = new o_2();
}
