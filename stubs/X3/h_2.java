// Stand-in for kotlin.jvm.functions.Function5 under its minified name; its one implementer never overrides invoke, so it is only a kotlin.Function.
package X3;

public interface h_2 extends kotlin.Function<Object> {
}
