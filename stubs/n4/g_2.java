// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation under its minified name; it hands on to the dispatcher's interceptContinuation.
package n4;

public final class g_2 extends O3.d_2.Wrapper<Object> {
    public g_2(i4.t_2 dispatcher, Q3.c_2 continuation) {
        super(dispatcher.interceptContinuation(continuation));
    }
}
