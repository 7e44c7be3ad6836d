// Stand-in for Compose (androidx.compose.ui.text.font FontWeight.Bold) under an invented name: a plain value.
package fonts;

public final class Weights {
    public static final G0.k_2 strong = new G0.k_2(700);
}
