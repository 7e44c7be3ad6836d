// Stand-in for Compose (androidx.compose.ui Modifier and its companion) under its minified name: a chain that keeps only clicks; size, padding, colour and shape modifiers return their input.
package T;

public class l_2 implements o_2, modifier.ModifierChain, modifiers.UiModifier {
    public static final l_2 a = new l_2(null, null, true);

    public final Object prev;
    public final Object onClick;
    public final boolean enabled;

    public l_2(Object prev, Object onClick, boolean enabled) {
        this.prev = prev;
        this.onClick = onClick;
        this.enabled = enabled;
    }
}
