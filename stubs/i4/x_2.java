// Stand-in for kotlinx.coroutines.CoroutineScope under its minified name; it is a CoroutineScope, and of() wraps other real scopes to pass as it.
package i4;

import kotlinx.coroutines.CoroutineScope;

public interface x_2 extends CoroutineScope {
    static Object of(Object value) {
        if (!(value instanceof CoroutineScope) || value instanceof x_2) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        return (x_2) scope::getCoroutineContext;
    }
}
