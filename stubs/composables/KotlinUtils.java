// Stand-in for an R8-merged helper class under an invented name; only its Compose members (stringResource, an icon) are here.
package composables;

public class KotlinUtils {
    public static String stringResource(int id, composer.TaskRunner composer) {
        return compose.Ui.string(composer, id);
    }

    public static graphics.IconVector rootModifier() {
        return new graphics.IconVector("Filled.Refresh");
    }
}
