// Stand-in for okhttp3.RequestBody.create under an app.* name; it is bodies.RequestBodies.create.
package app.util;

import http.ContentType;
import s4.x_2;

public final class RequestBodies {
    public static x_2 create(String content, ContentType contentType) {
        return bodies.RequestBodies.create(content, contentType);
    }
}
