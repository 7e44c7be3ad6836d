// Stand-in for kotlin.jvm.functions.Function6 under its minified name (h = invoke); invoke calls h (a real continuation argument is wrapped as O3.d_2).
package X3;

import java.io.Serializable;

public interface i_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object h(Object p1, Object p2, Object p3, Object p4, Object p5, Serializable p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return h(p1, p2, p3, p4, p5, (Serializable) O3.d_2.of(p6));
    }
}
