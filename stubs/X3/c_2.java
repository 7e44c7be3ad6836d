// Stand-in for kotlin.jvm.functions.Function1 under its minified name; it is a kotlin.jvm.functions.Function1.
package X3;

public interface c_2 extends kotlin.jvm.functions.Function1 {
}
