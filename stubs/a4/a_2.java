// Stand-in for an R8-merged helper class under its minified name; only its library members (border, an icon, awaitEachGesture) are here.
package a4;

public class a_2 {
    public static T.o_2 h(float width, long color, T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static g0.f_2 q() {
        return new g0.f_2("Outlined.Notifications");
    }

    /** awaitEachGesture: views take the input, so no pointer gesture ever arrives here. */
    public static Object g(Object scope, Object block) {
        return kotlin.Unit.INSTANCE;
    }
}
