// Stand-in for kotlin.jvm.functions.Function3 under its minified name (j = invoke); it is a kotlin.jvm.functions.Function3<Object, Object, Object, Object>, and invoke calls j (a real continuation argument is wrapped as O3.d_2).
package X3;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object j(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return j(p1, p2, O3.d_2.of(p3));
    }
}
