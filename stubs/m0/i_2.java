// Stand-in for Compose (androidx.compose.ui.input.pointer PointerEventPass) under its minified name.
package m0;

public enum i_2 {
    Initial, Main
}
