// Stand-in for an R8-merged helper class; until hands on to kotlin.ranges.RangesKt; statusSection is the app's (home).
package shared;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import ranges.IndexRange;

public class Util {
    public static IndexRange until(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new IndexRange(range.getFirst(), range.getLast());
    }

    /** The app's status section: the status line for state, then content. */
    public static void statusSection(app.health.ConnectionState state, modifier.ModifierChain modifier, Object content, composer.TaskRunner composer, int changed) {
        H.o_2 c = (H.o_2) composer;
        compose.Ui.begin(c, compose.Node.COLUMN, modifier);
        app.ui.status.ConnectionStatus.text(state, false, null, null, c, 0);
        if (content != null) {
            compose.Ui.call(content, c, 0);
        }
        compose.Ui.end(c);
    }
}
