// Stand-in for okhttp3.RequestBody under its minified name; it is an http.HttpBody.
package s4;

public class x_2 extends http.HttpBody {
    public x_2(okhttp3.RequestBody delegate) {
        super(delegate);
    }
}
