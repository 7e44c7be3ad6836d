// Stand-in for an R8-merged helper class; E is kotlin's Result.throwOnFailure and hands on to kotlin.ResultKt.
package a;

import kotlin.ResultKt;

public final class a_2 {
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
