// Stand-in for okhttp3.Response under an app.* name; it is an http.HttpResponse and s4.z_2.
package app.net;

import okhttp3.Response;

public class HttpResponse extends http.HttpResponse {
    public HttpResponse(Response delegate) {
        super(delegate);
    }
}
