// Stand-in for Compose (androidx.compose.foundation BringIntoViewResponder) under its minified name: nothing to scroll.
package t;

public class a_2 {
    public Object f0(s0.Z_2 coordinates, A.e0_2 rect, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
