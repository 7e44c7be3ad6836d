// Stand-in for kotlin.coroutines.CoroutineContext under its minified name; it wraps the real context and hands lookups on to it.
package O3;

import kotlin.coroutines.CoroutineContext;

public final class i_2 {
    public final CoroutineContext context;

    public i_2(CoroutineContext context) {
        this.context = context;
    }

    public Object s(Object key) {
        return context.get((CoroutineContext.Key) key);
    }
}
