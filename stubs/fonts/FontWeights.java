// Stand-in for Compose (androidx.compose.ui.text.font FontWeight.Medium) under an invented name: a plain value.
package fonts;

public final class FontWeights {
    public static final G0.k_2 medium = new G0.k_2(500);
}
