// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its minified name (h = set value, i = updateState); it is a real MutableStateFlow.
package l4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface K_2<T> extends MutableStateFlow<T> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);

    default void h(T value) {
        setValue(value);
    }

    @SuppressWarnings("unchecked")
    default boolean i(Object expect, T update) {
        if (expect == null) {
            setValue(update);
            return true;
        }
        return compareAndSet((T) expect, update);
    }
}
