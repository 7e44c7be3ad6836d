// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its minified name; l wraps EmptyCoroutineContext.INSTANCE.
package O3;

import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final i_2 l = new i_2(EmptyCoroutineContext.INSTANCE);
}
