// Stand-in for Compose (androidx.compose.runtime MutableState, mutableStateOf) under its minified name: a write of a new value recomposes, from the root, the compositions that read it.
package H;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class b0_2 implements X0_2, androidx.compose.runtime.MutableState<Object> {
    private volatile Object value;
    private final Set<o_2> readers = ConcurrentHashMap.newKeySet();

    public b0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        if (o_2.current != null) {
            readers.add(o_2.current);
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            for (o_2 reader : readers) {
                reader.invalidate();
            }
        }
    }
}
