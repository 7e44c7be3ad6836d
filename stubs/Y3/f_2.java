// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its minified name; it is the real FunctionReferenceImpl, with the bound receiver also in m.
package Y3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class f_2 extends FunctionReferenceImpl {
    public final Object m;

    public f_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.m = receiver;
    }
}
