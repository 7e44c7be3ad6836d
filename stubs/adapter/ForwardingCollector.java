// Stand-in for the collector of kotlinx distinctUntilChanged (an R8-merged lambda, id unused) under an invented name: passes a value on only when it differs from the previous one.
package adapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector<Object> {
    private static final Object NONE = new Object();
    private final Ref.ObjectRef<Object> previous;
    private final FlowCollector<Object> downstream;

    public ForwardingCollector(Ref.ObjectRef<Object> previous, int id, FlowCollector<Object> downstream) {
        this.previous = previous;
        this.downstream = downstream;
        previous.element = NONE;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (previous.element != NONE && Intrinsics.areEqual(previous.element, value)) {
            return Unit.INSTANCE;
        }
        previous.element = value;
        return downstream.emit(value, continuation);
    }
}
