// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name; it is the real ContinuationImpl.
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
