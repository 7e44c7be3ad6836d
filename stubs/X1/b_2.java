// Stand-in for an R8-merged helper class; j hands on to dagger.internal.Preconditions, m to okhttp3.RequestBody.create; a (Compose Canvas) draws nothing, r is a Compose icon.
package X1;

import dagger.internal.Preconditions;
import okhttp3.RequestBody;
import s4.r_2;
import s4.x_2;

public class b_2 {
    public static <T> void j(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static x_2 m(String content, r_2 contentType) {
        return new x_2(RequestBody.create(content, contentType.delegate));
    }

    public static void a(T.o_2 modifier, X3.c_2 onDraw, H.o_2 composer, int changed) {
    }

    public static g0.f_2 r() {
        return new g0.f_2("Outlined.BatteryAlert");
    }
}
