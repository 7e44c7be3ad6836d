// Stand-in for Compose (androidx.compose.runtime.collection MutableVector) under its minified name; it hands on to ArrayList.
package J;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final ArrayList<Object> items = new ArrayList<>();
    public int n;

    public d_2(Object[] initial) {
    }

    public void c(Object item) {
        items.add(item);
        n = items.size();
    }

    public void e(int index, List<?> more) {
        items.addAll(index, more);
        n = items.size();
    }

    public boolean i(Object item) {
        return items.contains(item);
    }

    public boolean o() {
        return n != 0;
    }

    public Object q(int index) {
        Object item = items.remove(index);
        n = items.size();
        return item;
    }
}
