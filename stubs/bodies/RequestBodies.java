// Stand-in for okhttp3.RequestBody.create under an invented name; it hands on to RequestBody.create.
package bodies;

import http.ContentType;
import okhttp3.RequestBody;
import s4.x_2;

public final class RequestBodies {
    private RequestBodies() {
    }

    public static x_2 create(String content, ContentType contentType) {
        return new x_2(RequestBody.create(content, contentType.delegate));
    }
}
