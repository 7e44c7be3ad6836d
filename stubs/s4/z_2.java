// Stand-in for okhttp3.Response under its minified name (r is the body); it wraps the real (final) Response.
// Instances are made as app.net.HttpResponse.
package s4;

import http.RunnerState;
import java.io.Closeable;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class z_2 implements Closeable {
    public final Response delegate;
    public final RunnerState r;

    public z_2(Response delegate) {
        this.delegate = delegate;
        ResponseBody body = delegate.body();
        this.r = body == null ? null : new RunnerState(body);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
