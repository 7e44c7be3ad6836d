// Stand-in for the Firebase measurement event interceptor under its minified name.
package app.analytics;

import android.os.Bundle;

public interface T_2 {
    void d(String name, String origin, Bundle extras);
}
