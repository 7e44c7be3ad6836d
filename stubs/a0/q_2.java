// Stand-in for Compose (androidx.compose.ui.graphics RectangleShape, toAndroidRect) under its minified name: plain values.
package a0;

import android.graphics.Rect;

public final class q_2 {
    public static final p_2 a = new p_2();

    public static Rect C(Z.d_2 rect) {
        return new Rect((int) rect.a, (int) rect.b, (int) rect.c, (int) rect.d);
    }
}
