// Stand-in for okhttp3.Request under an invented name; it wraps the real (final) Request.
package http;

public final class HttpRequest {
    public final okhttp3.Request delegate;

    public HttpRequest(okhttp3.Request delegate) {
        this.delegate = delegate;
    }
}
