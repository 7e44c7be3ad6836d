// Stand-in for kotlin.jvm.functions.Function3 under an invented name; it is a kotlin.jvm.functions.Function3.
package functions;

public interface Action3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
