// Stand-in for kotlin.jvm.functions.Function0 under its minified name (c = invoke); it is a kotlin.jvm.functions.Function0, and invoke calls c.
package X3;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
