// Stand-in for Compose (androidx.compose.foundation.text KeyMapping) under its minified name: key event to command id.
package w;

import android.view.KeyEvent;

public interface L_2 {
    int b(KeyEvent event);
}
