// Stand-in for Compose (androidx.compose.ui.graphics.vector PathBuilder) under its minified name: keeps nothing, no drawing.
package g0;

import java.util.ArrayList;
import java.util.List;

/**
 * Path calls are ignored, so l stays empty; Compose's PathBuilder adds a node with each call.
 */
public final class g_2 {
    public final List<Object> l = new ArrayList<>();

    public g_2(int capacity) {
    }

    public void c() {
    }

    public void d(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    public void e(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
    }

    public void f(float x) {
    }

    public void g(float dx) {
    }

    public void h(float x, float y) {
    }

    public void i(float dx, float dy) {
    }

    public void j(float x, float y) {
    }

    public void l(float dx1, float dy1, float dx2, float dy2) {
    }

    public void n(float y) {
    }

    public void o(float dy) {
    }
}
