// Stand-in for Compose (androidx.compose.ui.input.pointer PointerInputScope) under its minified name.
package m0;

public interface A_2 {
}
