// Stand-in for okhttp3.RequestBody under an invented name; it wraps a real RequestBody. Instances are made as s4.x_2.
package http;

public class HttpBody {
    public final okhttp3.RequestBody delegate;

    public HttpBody(okhttp3.RequestBody delegate) {
        this.delegate = delegate;
    }
}
