// Stand-in for okhttp3.MediaType under an invented name; it is an app.http.MediaType.
package http;

public class ContentType extends app.http.MediaType {
    public ContentType(okhttp3.MediaType delegate) {
        super(delegate);
    }
}
