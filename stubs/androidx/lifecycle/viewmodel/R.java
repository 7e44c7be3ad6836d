// Stand-in for the androidx.lifecycle viewmodel library's R class (the build generates no R for AARs): the view-tag id it uses.
package androidx.lifecycle.viewmodel;

public final class R {
    public static final class id {
        public static final int view_tree_view_model_store_owner = 0x7f7f0004;
    }
}
