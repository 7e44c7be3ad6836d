// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name; it extends the real ContinuationImpl and invokeSuspend calls e.
package Q3;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements O3.d_2<Object>, a_2 {
    public O3.d_2 n;

    public c_2(O3.d_2 completion) {
        super(completion);
    }

    public abstract Object e(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return e(result);
    }
}
