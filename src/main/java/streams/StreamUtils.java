package streams;

import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

/** Small screen blocks of the settings side: an action bar with its close, a placeholder, a label. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void actionBar(Object onClose, Object composer, int changed) {
        Ui.layout(composer, Node.ROW, null, null, (X3.e_2) (c, f) -> {
            A2.b_2.closeButton(() -> Ui.call(onClose), (H.o_2) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void placeholderBlock(int changed, Object composer) {
        Ui.text(composer, Ui.string(composer, R.string.loading), null);
    }

    public static void labelText(String text, Object composer, int changed) {
        Ui.text(composer, text, null);
    }
}
