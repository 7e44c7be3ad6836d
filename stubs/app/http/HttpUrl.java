// Stand-in for okhttp3.HttpUrl under an app.* name; it wraps the real (final) HttpUrl. Instances are made as http.ParsedUrl.
package app.http;

public class HttpUrl {
    public final okhttp3.HttpUrl delegate;
    public final String host;

    public HttpUrl(okhttp3.HttpUrl delegate) {
        this.delegate = delegate;
        this.host = delegate.host();
    }
}
