// Stand-in for Compose (androidx.compose.material3 Text) under an invented name: a TextView.
package widgets;

public final class Texts {
    public static void text(String text, T.o_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, composition.ComposerHandle composer,
            int changed, int changed1, int mask) {
        // All styling is dropped here, unlike material3 Text; only text and modifier pass on.
        compose.Ui.text(composer, text, modifier);
    }
}
