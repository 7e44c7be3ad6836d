package info;

/** The info row under its other-generation name: the same row as app.ui.rows.ServerRow.serverRow. */
public final class InfoRow {
    public static void infoRow(String title, String value, modifier.ModifierChain modifier, composer.TaskRunner composer, int changed) {
        app.ui.rows.ServerRow.serverRow(title, value, modifier, (H.o_2) composer, changed);
    }
}
