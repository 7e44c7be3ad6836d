// Stand-in for Compose (androidx.compose.ui.input.key Key) under its minified name: packed long values (key code << 32).
package k0;

import android.view.KeyEvent;

public final class a_2 {
    public static final long b = c_2.key(KeyEvent.KEYCODE_BACK);
    public static final long c = c_2.key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long d = c_2.key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long e = c_2.key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long f = c_2.key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long g = c_2.key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long h = c_2.key(KeyEvent.KEYCODE_TAB);
    public static final long i = c_2.key(KeyEvent.KEYCODE_ENTER);
    public static final long j = c_2.key(KeyEvent.KEYCODE_ESCAPE);
    public static final long k = c_2.key(KeyEvent.KEYCODE_PAGE_UP);
    public static final long l = c_2.key(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long m = c_2.key(KeyEvent.KEYCODE_NUMPAD_ENTER);

    public static boolean a(long key, long other) {
        return key == other;
    }
}
