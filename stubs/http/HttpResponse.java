// Stand-in for okhttp3.Response under an invented name; it is an s4.z_2.
package http;

import okhttp3.Response;

public class HttpResponse extends s4.z_2 {
    public final int code;
    public final RunnerState body;

    public HttpResponse(Response delegate) {
        super(delegate);
        this.code = delegate.code();
        this.body = r;
    }
}
