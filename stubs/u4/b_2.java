// Stand-in for okhttp's empty request body under a minified name; it hands on to okhttp3.internal.Util.EMPTY_REQUEST.
package u4;

public final class b_2 {
    public static final s4.x_2 d = new s4.x_2(okhttp3.internal.Util.EMPTY_REQUEST);
}
