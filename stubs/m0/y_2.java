// Stand-in for Compose (androidx.compose.ui.input.pointer AwaitPointerEventScope) under its minified name: Views take the input, so it only reports an empty event.
package m0;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public final Bounds p = new Bounds();

    public Event a(i_2 pass) {
        return new Event();
    }

    public Config d() {
        return new Config();
    }

    /** The node's packed size (width << 32 | height). */
    public static final class Bounds {
        public long H;
    }

    /** PointerEvent: a, its changes. */
    public static final class Event {
        public final List<Change> a = new ArrayList<>();
    }

    /** ViewConfiguration: f() long-press timeout, b() touch slop. */
    public static final class Config {
        public long f() {
            return 400L;
        }

        public float b() {
            return 8f;
        }
    }

    /** PointerInputChange: a id, b uptime, c position, d pressed, i type; b() isConsumed, a() consume. */
    public static final class Change {
        public long a;
        public long b;
        public long c;
        public boolean d;
        public int i;
        private boolean consumed;

        public boolean b() {
            return consumed;
        }

        public void a() {
            consumed = true;
        }
    }
}
