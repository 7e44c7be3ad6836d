// Stand-in for Compose (androidx.compose.ui.scrollcapture ScrollCaptureCandidate) under its minified name: a plain value.
package y0;

public final class k_2 {
    public final z0.n_2 a;
    public final int b;
    public final N0.i_2 c;
    public final s0.Z_2 d;

    public k_2(z0.n_2 node, int depth, N0.i_2 viewportBounds, s0.Z_2 coordinates) {
        a = node;
        b = depth;
        c = viewportBounds;
        d = coordinates;
    }
}
