// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl under its minified name; Q3.c_2 and Q3.i_2, real BaseContinuationImpl subclasses, implement it (a = create).
package Q3;

public interface a_2 {
    default O3.d_2 a(O3.d_2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
