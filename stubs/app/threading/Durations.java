// Stand-in for okhttp3.internal.Util.checkDuration (timeout to int milliseconds) under an app.* name; it hands on to it.
package app.threading;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class Durations {
    public static int toDuration(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
