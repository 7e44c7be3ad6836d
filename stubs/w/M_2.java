// Stand-in for Compose (androidx.compose.foundation.text common KeyMapping) under its minified name: maps no key (0).
package w;

import android.view.KeyEvent;

public final class M_2 implements L_2 {
    @Override
    public int b(KeyEvent event) {
        return 0;
    }
}
