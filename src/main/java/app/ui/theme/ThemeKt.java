package app.ui.theme;

/**
 * The app's Material theme around content. Its colours are AppColors; the renderer here draws no
 * colours, so the theme only composes its content.
 */
public final class ThemeKt {
    private ThemeKt() {
    }

    public static void appTheme(Object content, H.o_2 composer, int changed) {
        compose.Ui.call(content, composer, 0);
    }
}
