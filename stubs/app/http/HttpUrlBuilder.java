// Stand-in for okhttp3.HttpUrl.Builder under an app.* name; it hands on to a real HttpUrl.Builder.
package app.http;

import http.ParsedUrl;

public class HttpUrlBuilder {
    public final okhttp3.HttpUrl.Builder delegate;

    public HttpUrlBuilder() {
        this(new okhttp3.HttpUrl.Builder());
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder delegate) {
        this.delegate = delegate;
    }

    public HttpUrlBuilder parse(HttpUrl base, String input) {
        delegate.parse$okhttp(base == null ? null : base.delegate, input);
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(delegate.build());
    }
}
