// Stand-in for an R8-merged helper class under its minified name; only its Compose members (stringResource, an icon) are here.
package a;

public class a_2 {
    public static String D(int id, H.o_2 composer) {
        return compose.Ui.string(composer, id);
    }

    public static g0.f_2 t() {
        return new g0.f_2("Filled.Person");
    }
}
