// Stand-in for an R8-merged helper class; throwOnFailure hands on to kotlin.ResultKt, stringResource (Compose) reads the app's resources.
package app.util;

import kotlin.ResultKt;

public class KotlinUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String stringResource(int id, H.o_2 composer) {
        return compose.Ui.string(composer, id);
    }
}
