// Stand-in for Compose (androidx.compose.runtime.snapshots GlobalSnapshot) under its minified name: h, its modified set, stays empty.
package R;

public final class d_2 {
    public Modified h;

    public static final class Modified {
        public boolean h() {
            return false;
        }
    }
}
