// Stand-in for Firebase AppMeasurementSdk.OnEventListener under its minified name (a = onEvent).
package E2;

import android.os.Bundle;

public interface b_2 {
    void a(String origin, String name, Bundle params, long timestampMillis);
}
