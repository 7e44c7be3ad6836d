// Stand-in for FirebaseCrashlytics under its minified name: one reporter per process that keeps its custom keys (b) and,
// in its core (a), the exceptions recorded, where tests read them; nothing is sent.
package I2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 implements reporting.DiagnosticsReporter {
    private static final c_2 INSTANCE = new c_2();

    public final C1.CrashlyticsCore a = new C1.CrashlyticsCore();
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    public static c_2 getInstance() {
        return INSTANCE;
    }

    /** setCustomKey. */
    public final void b(String key, String value) {
        customKeys.put(key, value);
    }

    @Override
    public final void setKey(String key, String value) {
        b(key, value);
    }
}
