// Stand-in for kotlin.jvm.functions.Function1 under an invented name; it is a raw kotlin.jvm.functions.Function1, so that Y3.f_2 function references (raw kotlin.Function) can be one too.
package functions;

public interface Action1 extends kotlin.jvm.functions.Function1 {
}
