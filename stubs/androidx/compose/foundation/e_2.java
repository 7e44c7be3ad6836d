// Stand-in for Compose (androidx.compose.foundation ScrollingLayoutElement) under its minified name: a plain value, no scrolling.
package androidx.compose.foundation;

public final class e_2 {
    public e_2(m.u0 scrollState, boolean reverse, Object flingBehavior, boolean enabled, boolean vertical) {
    }
}
