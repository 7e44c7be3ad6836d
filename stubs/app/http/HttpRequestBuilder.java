// Stand-in for okhttp3.Request.Builder under an app.* name; it is a builders.HttpRequestBuilder.
package app.http;

public class HttpRequestBuilder extends builders.HttpRequestBuilder {
    public HttpRequestBuilder header(String name, String value) {
        delegate.header(name, value);
        return this;
    }
}
