// Stand-in for okhttp3.HttpUrl under an invented name; it is an app.http.HttpUrl.
package http;

public class ParsedUrl extends app.http.HttpUrl {
    public ParsedUrl(okhttp3.HttpUrl delegate) {
        super(delegate);
    }

    public HttpUrlBuilder newBuilder() {
        return new HttpUrlBuilder(delegate.newBuilder());
    }
}
