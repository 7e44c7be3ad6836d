// Stand-in for kotlinx.coroutines.flow.StateFlowImpl under an invented name; a real MutableStateFlow that hands everything on to one made by kotlinx MutableStateFlow(value).
package flow;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlowImpl<T> implements MutableFlow<T> {
    private final MutableStateFlow<T> delegate;

    public MutableStateFlowImpl(T value) {
        this.delegate = StateFlowKt.MutableStateFlow(value);
    }

    public boolean updateState(Object expect, T update) {
        return i(expect, update);
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(T value) {
        delegate.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return delegate.compareAndSet(expect, update);
    }

    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return delegate.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return delegate.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return delegate.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        delegate.resetReplayCache();
    }
}
