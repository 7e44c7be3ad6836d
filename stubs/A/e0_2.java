// Stand-in for Compose (foundation bring-into-view rect provider) under its minified name: holds the rect.
package A;

public final class e0_2 {
    public final Z.d_2 a;

    public e0_2(Z.d_2 rect, int flags, Object coordinates) {
        a = rect;
    }
}
