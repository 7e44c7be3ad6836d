// Stand-in for an R8-merged helper class under its minified name; only its library members (checkSelfPermission, an icon, sp) are here, the app's composables are not.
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
}
