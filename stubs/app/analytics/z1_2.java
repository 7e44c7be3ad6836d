// Stand-in for the Firebase measurement upload-response handler under its minified name; nothing is uploaded, so it
// keeps the last response it is handed.
package app.analytics;

import java.io.IOException;
import java.util.Map;

public class z1_2 {
    public volatile int lastStatus;
    public volatile IOException lastError;

    public final void J(String appId, int status, IOException error, byte[] body, Map headers) {
        lastStatus = status;
        lastError = error;
    }
}
