// Stand-in for Compose (androidx.compose.ui.text.font FontWeight) under its minified name: plain values.
package G0;

public final class k_2 {
    public static final k_2 o = new k_2(600);
    public static final k_2 q = new k_2(800);

    public final int a;

    public k_2(int weight) {
        a = weight;
    }
}
