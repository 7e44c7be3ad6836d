package info;

/** The info row under its other-generation name: the same row as app.ui.rows.RequestBodies.serverRow. */
public final class RequestBodies {
    public static void infoRow(String title, String value, modifier.ModifierChain modifier, composer.TaskRunner composer, int changed) {
        app.ui.rows.RequestBodies.serverRow(title, value, modifier, (H.o_2) composer, changed);
    }
}
