// Stand-in for kotlin.jvm.internal.Lambda under an app.* name; it is the real Lambda.
package app.lambda;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
