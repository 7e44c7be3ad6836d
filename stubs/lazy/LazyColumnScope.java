// Stand-in for Compose (androidx.compose.foundation.lazy LazyListScope) under an invented name: collects items that compose.Ui.lazyColumn composes in order.
package lazy;

import java.util.ArrayList;
import java.util.List;

public final class LazyColumnScope {
    public final Intervals intervals = new Intervals();

    /** item { content }: content(itemScope, composer, changed). */
    public static void item(LazyColumnScope scope, Object content) {
        scope.intervals.add(-1, content);
    }

    public static final class Intervals {
        private final List<Object[]> entries = new ArrayList<>();

        /** items(count) { index -> }: the interval's item(itemScope, index, composer, changed); count -1 is a single item. */
        public void add(int count, Object interval) {
            entries.add(new Object[] {count, interval});
        }

        public void compose(H.o_2 composer, LazyColumnScope scope) {
            for (int e = 0; e < entries.size(); e++) {
                int count = (Integer) entries.get(e)[0];
                Object content = entries.get(e)[1];
                composer.Q(e);
                if (count < 0) {
                    compose.Ui.call(content, scope, composer, 0);
                }
                for (int i = 0; i < count; i++) {
                    composer.Q(i);
                    compose.Ui.call(((intervals.ItemsInterval) content).item, scope, i, composer, 0);
                    composer.p(false);
                }
                composer.p(false);
            }
        }
    }
}
