// Stand-in for the androidx.activity library's R class (the build generates no R for AARs): the view-tag ids it uses.
package androidx.activity;

public final class R {
    public static final class id {
        public static final int report_drawn = 0x7f7f0001;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f7f0002;
    }
}
