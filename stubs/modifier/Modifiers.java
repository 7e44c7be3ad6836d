// Stand-in for Compose (androidx.compose.ui Modifier companion) under an invented name.
package modifier;

public final class Modifiers {
    public static final T.l_2 INSTANCE = T.l_2.a;
}
