// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under its minified name; it is the real class (x = isActive, r = resume).
package i4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class g_2 extends CancellableContinuationImpl<Object> {
    public g_2(Continuation<Object> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public boolean x() {
        return isActive();
    }

    public void r(Object value) {
        resumeWith(value);
    }
}
