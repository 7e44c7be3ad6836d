// Stand-in for okhttp3.MediaType under an app.* name; it wraps the real (final) MediaType. Instances are made as s4.r_2.
package app.http;

public class MediaType {
    public final okhttp3.MediaType delegate;

    public MediaType(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }
}
