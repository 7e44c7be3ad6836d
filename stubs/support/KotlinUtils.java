// Stand-in for kotlin ResultKt.throwOnFailure and CloseableKt.closeFinally under an invented name; it hands on to them.
package support;

import java.io.Closeable;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class KotlinUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
