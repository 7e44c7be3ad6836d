// R8-merged class under its minified name: the app's own small composables (spacer, sign-in button, close button)
// beside the Compose and Kotlin members it merged in (clip, key code, setOf).
package A2;

import java.util.Set;

public class b_2 {
    public static T.o_2 A(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static Set<String> G(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static long f(int keyCode) {
        return k0.c_2.key(keyCode);
    }

    /** The standard gap between stacked items. */
    public static void d(int changed, H.o_2 composer) {
        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(T.l_2.a, 12));
    }

    /** A full-width sign-in button: the provider's icon and its label. */
    public static void h(g0.f_2 icon, String label, X3.a_2 onClick, H.o_2 composer, int changed) {
        X3.f_2 content = (scope, c, flags) -> {
            E.H_2.a(icon, null, T.l_2.a, 0L, (H.o_2) c, 48, 4);
            E.A0_2.b(label, null, app.ui.theme.AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, (H.o_2) c, 0, 0, 131066);
            return kotlin.Unit.INSTANCE;
        };
        E.g0_2.d(onClick, androidx.compose.foundation.layout.c_2.a, true, null, null, null, null, null, content, composer, 0,
                508);
    }

    /** The close button, labelled by ButtonLambda's close text. */
    public static void b(X3.a_2 onClose, H.o_2 composer, int changed) {
        E.g0_2.d(onClose, null, true, null, null, null, null, null, app.settings.ButtonLambda.closeInstance, composer, 0, 510);
    }

    /** A switch row: icon, title over subtitle, and the switch (enabled defaults to true under mask bit 32). */
    public static void p(g0.f_2 icon, String title, String subtitle, boolean checked, X3.c_2 onCheckedChange, boolean enabled, H.o_2 composer, int changed, int mask) {
        compose.Ui.layout(composer, compose.Node.ROW, null, null, (X3.e_2) (c, f) -> {
            E.H_2.a(icon, null, T.l_2.a, 0L, (H.o_2) c, 48, 4);
            compose.Ui.text(c, title + "\n" + subtitle, null);
            compose.Ui.toggle(c, false, checked, onCheckedChange, (mask & 32) != 0 || enabled, null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
