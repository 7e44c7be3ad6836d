// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under another minified name; it is an l4.K_2.
package l4;

public interface v_2<T> extends K_2<T> {
}
