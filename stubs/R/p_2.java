// Stand-in for Compose (androidx.compose.runtime.snapshots SnapshotKt) under its minified name: state here is plain, so there is never a pending global change.
package R;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 {
    public static final Object b = new Object();
    public static final AtomicReference<Object> i = new AtomicReference<>(new d_2());

    public static void a() {
    }
}
