// Stand-in for Compose (androidx.compose.ui Modifier) under an invented name; every modifier (T.l_2) is one.
package modifiers;

public interface UiModifier extends T.o_2 {
}
