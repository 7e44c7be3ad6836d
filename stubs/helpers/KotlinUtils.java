// Stand-in for an R8-merged helper class under an invented name; only its Compose member (stringResource) is here.
package helpers;

public class KotlinUtils {
    public static String resourceString(int id, composition.ComposerHandle composer) {
        return compose.Ui.string(composer, id);
    }
}
