// Stand-in for Compose (androidx.compose.runtime.MutableState) under its real name; H.b0_2 implements it.
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
