// Stand-in for kotlin.coroutines.Continuation under its minified name; it is a real Continuation, and of() wraps other real ones to pass as it.
package O3;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface d_2<T> extends Continuation<T> {
    default i_2 m() {
        CoroutineContext context = getContext();
        return context == EmptyCoroutineContext.INSTANCE ? j_2.l : new i_2(context);
    }

    static Object of(Object value) {
        return value instanceof Continuation && !(value instanceof d_2) ? new Wrapper<>((Continuation<?>) value) : value;
    }

    class Wrapper<T> implements d_2<T>, Serializable {
        private final Continuation delegate;

        public Wrapper(Continuation<?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
