// Stand-in for okhttp3's RealCall under an invented name; it hands on to client.newCall(request).
package calls;

import http.HttpRequest;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class HttpCall {
    public final Call delegate;

    public HttpCall(OkHttpClient client, HttpRequest request) {
        delegate = client.newCall(request.delegate);
    }

    public app.net.HttpResponse execute() throws IOException {
        return new app.net.HttpResponse(delegate.execute());
    }
}
