// Stand-in for an R8-merged helper class; E is kotlin's Result.throwOnFailure and hands on to kotlin.ResultKt; s is
// okhttp's MediaType.get.
package a;

import kotlin.ResultKt;

public class a_2 {
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static s4.r_2 s(String type) {
        return new s4.r_2(okhttp3.MediaType.get(type));
    }
}
