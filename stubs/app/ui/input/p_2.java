// Stand-in for Compose (AndroidComposeView focus-found callback) under an app.* name: there are no Compose focus targets.
package app.ui.input;

public final class p_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public p_2(Y.b_2 direction, int kind) {
    }

    @Override
    public Object invoke(Object target) {
        return Boolean.FALSE;
    }
}
