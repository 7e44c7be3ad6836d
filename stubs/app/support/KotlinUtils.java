// Stand-in for kotlin.ResultKt.createFailure under an app.* name; it makes an app.result.Failure.
package app.support;

import app.result.Failure;

public final class KotlinUtils {
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
