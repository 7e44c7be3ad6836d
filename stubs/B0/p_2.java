// Stand-in for okhttp3.Request.Builder under its minified name; it hands on to okhttp.
package B0;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class p_2 extends Request.Builder {
    public p_2 q(String url) {
        url(url);
        return this;
    }

    public p_2 j(String name, String value) {
        header(name, value);
        return this;
    }

    public p_2 l(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public Request e() {
        return build();
    }
}
