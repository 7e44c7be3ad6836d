// Stand-in for Compose (androidx.compose.ui.input.key KeyEvent helpers) under its minified name; it reads Android's KeyEvent.
package k0;

import android.view.KeyEvent;

public final class c_2 {
    public static long key(int keyCode) {
        return (long) keyCode << 32;
    }

    public static long I(KeyEvent event) {
        return key(event.getKeyCode());
    }

    public static int K(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: return 2;
            case KeyEvent.ACTION_UP: return 1;
            default: return 0;
        }
    }

    public static void Q(String message) {
        throw new IllegalStateException(message);
    }
}
