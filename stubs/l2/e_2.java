// Stand-in for an R8-merged helper class under its minified name; only its library members (an icon, kotlin listOf, rememberScrollState, verticalScroll) are here.
package l2;

import java.util.List;

public class e_2 {
    public static g0.f_2 n() {
        return new g0.f_2("Outlined.Info");
    }

    public static <T> List<T> q(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static m.u0 s(H.o_2 composer) {
        return app.ui.layout.Modifiers.rememberSavedState(composer);
    }

    public static T.o_2 w(T.o_2 modifier, m.u0 state) {
        return modifier;
    }
}
