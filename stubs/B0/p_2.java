// Stand-in for okhttp3.Request.Builder under its minified name; it is an app.http.HttpRequestBuilder and builds an
// http.HttpRequest.
package B0;

public final class p_2 extends app.http.HttpRequestBuilder {
    public p_2 q(String url) {
        url(url);
        return this;
    }

    public p_2 j(String name, String value) {
        header(name, value);
        return this;
    }

    public p_2 l(String method, http.HttpBody body) {
        method(method, body);
        return this;
    }

    public http.HttpRequest e() {
        return build();
    }
}
