// Stand-in for an R8-merged helper class; throwOnFailure hands on to kotlin.ResultKt.
package app.util;

import kotlin.ResultKt;

public class KotlinUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
