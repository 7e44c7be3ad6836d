// Stand-in for kotlin.jvm.functions.Function1 under its minified name; it is a functions.Function1 and functions.Action1.
package X3;

public interface c_2 extends functions.Function1, functions.Action1 {
}
