// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under an invented name; it is an l4.v_2.
package flow;

public interface MutableFlow<T> extends l4.v_2<T> {
}
