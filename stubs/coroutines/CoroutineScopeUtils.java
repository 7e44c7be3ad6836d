// Stand-in for kotlinx.coroutines CoroutineScope(), launch and async under an invented name; it hands on to CoroutineScopeKt and BuildersKt.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class CoroutineScopeUtils {
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return i4.y_2.t(scope, context, start, block, mask);
    }

    /**
     * Context and start are fixed at EmptyCoroutineContext and CoroutineStart.DEFAULT, the
     * defaults that kotlinx async lets callers override.
     */
    public static Deferred launchAsync(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
