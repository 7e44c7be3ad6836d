// Stand-in for okhttp3.Request.Builder under an invented name; it hands on to a real Request.Builder and builds an
// http.HttpRequest.
package builders;

import http.HttpBody;
import http.HttpRequest;
import http.ParsedUrl;
import okhttp3.Request;

public class HttpRequestBuilder {
    public final Request.Builder delegate = new Request.Builder();
    public ParsedUrl url;

    public HttpRequestBuilder url(String url) {
        delegate.url(url);
        this.url = new ParsedUrl(delegate.getUrl$okhttp());
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        delegate.addHeader(name, value);
        return this;
    }

    public HttpRequestBuilder method(String method, HttpBody body) {
        delegate.method(method, body == null ? null : body.delegate);
        return this;
    }

    public HttpRequestBuilder post(HttpBody body) {
        delegate.post(body.delegate);
        return this;
    }

    public HttpRequest build() {
        if (url != null) {
            delegate.url(url.delegate);
        }
        return new HttpRequest(delegate.build());
    }
}
