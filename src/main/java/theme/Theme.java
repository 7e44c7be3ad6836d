package theme;

import compose.Ui;

/** The app theme around its content; colours and type are the stand-in's (no drawing). */
public final class Theme {
    private Theme() {
    }

    public static void apply(Object content, Object composer, int changed) {
        Ui.call(content, composer, 0);
    }
}
