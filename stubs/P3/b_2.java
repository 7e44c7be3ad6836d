// Stand-in for the continuation built by kotlin createCoroutineUnintercepted under its minified name; it hands on to IntrinsicsKt.createCoroutineUnintercepted.
package P3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class b_2 extends O3.d_2.Wrapper<Object> {
    public b_2(O3.d_2 completion, Object receiver, X3.e_2 block) {
        super(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }
}
