// Stand-in for the Firebase measurement network callback under its minified name.
package app.analytics;

import java.io.IOException;
import java.util.Map;

public interface I1_2 {
    void a(String appId, int status, IOException error, byte[] body, Map headers);
}
