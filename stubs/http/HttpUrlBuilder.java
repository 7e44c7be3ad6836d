// Stand-in for okhttp3.HttpUrl.Builder under an invented name; it is an app.http.HttpUrlBuilder.
package http;

public class HttpUrlBuilder extends app.http.HttpUrlBuilder {
    public HttpUrlBuilder() {
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder delegate) {
        super(delegate);
    }

    public HttpUrlBuilder addQueryParameter(String name, String value) {
        delegate.addQueryParameter(name, value);
        return this;
    }
}
