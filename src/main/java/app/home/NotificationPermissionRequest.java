/*
 * Coroutine that asks for the notification permission when needed. l builds a fresh instance bound
 * to the given continuation through a and runs e directly. e checks the platform level and the
 * current grant, and launches the request only when both call for it.
 */
package app.home;

import android.content.Context;
import android.os.Build;

import app.util.KotlinUtils;

public final class NotificationPermissionRequest extends Q3.i_2 implements X3.e_2 {
    public final Context context;
    public final c.e_2 permissionLauncher;

    public NotificationPermissionRequest(Context context, c.e_2 permissionLauncher, O3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final O3.d_2 a(O3.d_2 continuation, Object obj) {
        return new NotificationPermissionRequest(context, permissionLauncher, continuation);
    }

    @Override
    public final Object e(Object obj) {
        KotlinUtils.throwOnFailure(obj);
        int sdkInt = Build.VERSION.SDK_INT;
        // POST_NOTIFICATIONS is a runtime permission from API 33 on; below that level, or when the
        // check returns 0, nothing is launched.
        if (sdkInt >= 33 && B4.m_2.f(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
        }
        return K3.o_2.a;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        i4.x_2 scope = (i4.x_2) arg1;
        O3.d_2 continuation = (O3.d_2) arg2;
        NotificationPermissionRequest request = (NotificationPermissionRequest) a(continuation, scope);
        kotlin.Unit unit = K3.o_2.a;
        request.e(unit);
        return unit;
    }
}
