// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key under its minified name; its field is the real key.
package O3;

import kotlin.coroutines.ContinuationInterceptor;

public final class e_2 {
    public static final ContinuationInterceptor.Key l = ContinuationInterceptor.Key;
}
