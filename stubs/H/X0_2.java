// Stand-in for Compose (androidx.compose.runtime State) under its minified name.
package H;

public interface X0_2 {
    Object getValue();
}
