// Stand-in for a Firebase measurement log channel: messages go to android.util.Log at verbose level, tag "FA".
package app.analytics;

import android.util.Log;

public class LogChannel {
    public void b(Object value, String message) {
        Log.v("FA", message + ": " + value);
    }

    public void c(String message) {
        Log.v("FA", message);
    }
}
