// Stand-in for okhttp3.ResponseBody under an invented name (d() is its minified string()); it wraps the real body.
package http;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class RunnerState {
    public final ResponseBody delegate;

    public RunnerState(ResponseBody delegate) {
        this.delegate = delegate;
    }

    public String string() throws IOException {
        return delegate.string();
    }

    public String d() throws IOException {
        return delegate.string();
    }
}
