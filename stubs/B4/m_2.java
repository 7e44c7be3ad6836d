// Stand-in for an R8-merged helper class under its minified name; only its library members (checkSelfPermission, an icon, sp) are here, and the app's logo (a).
package B4;

import android.content.Context;

public class m_2 {
    public static int f(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static g0.f_2 n() {
        return new g0.f_2("Filled.AccountCircle");
    }

    public static long p(int value) {
        return units.Units.sp(value);
    }

    /** The app's logo (sign-in card): the app's name, as the stand-in draws no images. */
    public static void a(int size, boolean animated, boolean glow, Object modifier, H.o_2 composer, int changed, int mask) {
        compose.Ui.text(composer, compose.Ui.string(composer, com.drarirel.app.R.string.app_name), modifier);
    }
}
