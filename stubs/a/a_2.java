// Stand-in for an R8-merged helper class; E is kotlin's Result.throwOnFailure and hands on to kotlin.ResultKt; s is
// okhttp's MediaType.get; D (Compose stringResource) reads the app's resources, t is a Compose icon.
package a;

import kotlin.ResultKt;

public class a_2 {
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static s4.r_2 s(String type) {
        return new s4.r_2(okhttp3.MediaType.get(type));
    }

    public static String D(int id, H.o_2 composer) {
        return compose.Ui.string(composer, id);
    }

    public static g0.f_2 t() {
        return new g0.f_2("Filled.Person");
    }

    /** The app's auth button (sign-in card): its icon and label; primary or not draws the same here. */
    public static void f(g0.f_2 icon, String label, boolean primary, X3.a_2 onClick, H.o_2 composer, int changed) {
        A2.b_2.signInButton(icon, label, onClick, composer, changed);
    }
}
