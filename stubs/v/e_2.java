// Stand-in for Compose (androidx.compose.foundation.shape RoundedCornerShape, CircleShape) under its minified name: plain values, no drawing.
package v;

import a0.p_2;

public final class e_2 {
    public static final p_2 a = new p_2();

    public static p_2 a(int percent) {
        return new p_2();
    }

    public static p_2 a(float size) {
        return new p_2();
    }
}
