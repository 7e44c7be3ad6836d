// Stand-in for okhttp3.MediaType under its minified name; it is an http.ContentType and app.http.MediaType.
package s4;

public class r_2 extends http.ContentType {
    public r_2(okhttp3.MediaType delegate) {
        super(delegate);
    }
}
