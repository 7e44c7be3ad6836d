// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its minified name; its field is the real COROUTINE_SUSPENDED.
package P3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
