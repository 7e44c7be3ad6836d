// Stand-in for Compose (androidx.compose.foundation.text MappedKeys) under its minified name: packed long keys (key code << 32).
package w;

import android.view.KeyEvent;
import k0.c_2;

/**
 * Only ten keys are held here; Compose's MappedKeys defines more, such as A, C, V and Z.
 */
public final class Z_2 {
    public static final long c = c_2.key(KeyEvent.KEYCODE_H);
    public static final long h = c_2.key(KeyEvent.KEYCODE_BACKSLASH);
    public static final long i = c_2.key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = c_2.key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = c_2.key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = c_2.key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long o = c_2.key(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = c_2.key(KeyEvent.KEYCODE_MOVE_END);
    public static final long s = c_2.key(KeyEvent.KEYCODE_DEL);
    public static final long t = c_2.key(KeyEvent.KEYCODE_FORWARD_DEL);
}
