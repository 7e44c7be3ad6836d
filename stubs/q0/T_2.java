// Stand-in for Compose (androidx.compose.ui.layout boundsInWindow) under its minified name: an empty rect, no layout.
package q0;

public final class T_2 {
    public static Z.d_2 d(Object coordinates) {
        return new Z.d_2(0f, 0f, 0f, 0f);
    }
}
