// Stand-in for an R8-merged helper class; setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout).
package app.attribution.future;

import java.util.Set;
import kotlin.collections.SetsKt;
import streams.WatchdogTimeout;

public class SetFactory {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        return WatchdogTimeout.head;
    }
}
