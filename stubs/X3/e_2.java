// Stand-in for kotlin.jvm.functions.Function2 under its minified name (l = invoke); it is a kotlin.jvm.functions.Function2<Object, Object, Object>, and invoke calls l (a real scope or continuation argument is wrapped as i4.x_2 / O3.d_2).
package X3;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object l(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return l(i4.x_2.of(p1), O3.d_2.of(p2));
    }
}
