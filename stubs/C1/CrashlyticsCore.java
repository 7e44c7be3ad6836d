// Stand-in for the Crashlytics core: o is its workers, recordedExceptions what was recorded as non-fatal.
package C1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore {
    public final CrashlyticsWorkers o = new CrashlyticsWorkers();
    public final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }
}
