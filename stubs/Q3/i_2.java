// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name; it extends the real SuspendLambda, create calls a and invokeSuspend calls e.
package Q3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements O3.d_2<Object>, a_2 {
    public i_2(int arity, O3.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object e(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a((O3.d_2) O3.d_2.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return e(result);
    }
}
