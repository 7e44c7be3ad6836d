// Stand-in for Compose (androidx.compose.runtime.snapshots GlobalSnapshotManager) under an app.* name: b, the pending-notification flag.
package app.ui.input;

import java.util.concurrent.atomic.AtomicBoolean;

public final class s0_2 {
    public static final AtomicBoolean b = new AtomicBoolean();
}
