// Stand-in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow under an invented name; it makes a flow.MutableStateFlowImpl.
package flow;

public final class StateFlowFactory {
    public static <T> MutableStateFlowImpl<T> create(T value) {
        return new MutableStateFlowImpl<>(value);
    }
}
