// Stand-in for Compose (androidx.compose.material3 Text) under its minified name: a TextView; style arguments are not used.
package E;

public final class A0_2 {
    public static void b(String text, T.o_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, H.o_2 composer, int changed,
            int changed1, int mask) {
        compose.Ui.text(composer, text, modifier);
    }
}
