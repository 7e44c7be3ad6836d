// Stand-in for Compose (androidx.compose.ui.text.style TextAlign) under an invented name: a plain value.
package style;

public final class TextTransformer extends M0.g_2 {
    public TextTransformer(int value) {
        super(value);
    }
}
