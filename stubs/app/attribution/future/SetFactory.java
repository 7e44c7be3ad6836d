// Stand-in for an R8-merged helper class; setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input.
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

    public static T.o_2 clip(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }
}
