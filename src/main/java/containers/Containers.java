package containers;

import compose.Node;
import compose.Ui;

/** The settings containers: a panel and a card, each a column around its content. */
public final class Containers {
    private Containers() {
    }

    public static void panel(Object content, Object composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, content);
    }

    public static void card(Object content, Object composer, int changed) {
        Ui.layout(composer, Node.COLUMN, null, null, content);
    }
}
