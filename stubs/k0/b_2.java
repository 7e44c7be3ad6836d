// Stand-in for Compose (androidx.compose.ui.input.key KeyEvent) under its minified name: wraps Android's KeyEvent.
package k0;

import android.view.KeyEvent;

public final class b_2 {
    public final KeyEvent a;

    public b_2(KeyEvent event) {
        a = event;
    }
}
