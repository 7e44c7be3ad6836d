// Stand-in for Compose (androidx.compose.foundation default BringIntoViewResponder) under its minified name.
package t;

public final class j_2 extends a_2 {
    public j_2(s0.l_2 node) {
    }
}
