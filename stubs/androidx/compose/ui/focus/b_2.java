// Stand-in for Compose (androidx.compose.ui.focus FocusOwnerImpl) under its minified name: no Compose focus targets, so focus moves are left to Android's views.
package androidx.compose.ui.focus;

public class b_2 {
    public Boolean c(int direction, Z.d_2 focusedRect, Object onFound) {
        return Boolean.FALSE;
    }

    public boolean a(int direction, boolean force, boolean refreshFocusEvents) {
        return false;
    }
}
