// Stand-in for the androidx.lifecycle runtime library's R class (the build generates no R for AARs): the view-tag id it uses.
package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = 0x7f7f0003;
    }
}
