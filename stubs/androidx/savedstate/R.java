// Stand-in for the androidx.savedstate library's R class (the build generates no R for AARs): the view-tag id it uses.
package androidx.savedstate;

public final class R {
    public static final class id {
        public static final int view_tree_saved_state_registry_owner = 0x7f7f0005;
    }
}
