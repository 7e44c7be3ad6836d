// Stand-in for Compose (androidx.compose.runtime.internal ComposableLambdaImpl) under its minified name: calls its block under whichever function name the caller uses.
package P;

import compose.Ui;

public class b_2 implements X3.e_2, X3.f_2, kotlin.jvm.functions.Function3<Object, Object, Object, Object>, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    private final Object block;

    /**
     * Ignores key and tracked, and opens no group, unlike Compose, which starts a restart group
     * under key and records its recompose scope.
     */
    public b_2(int key, Object block, boolean tracked) {
        this.block = block;
    }

    @Override
    public Object l(Object composer, Object changed) {
        return Ui.call(block, composer, changed);
    }

    @Override
    public Object j(Object scope, Object composer, Object changed) {
        return Ui.call(block, scope, composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Ui.call(block, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Ui.call(block, scope, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object item, Object composer, Object changed) {
        return Ui.call(block, scope, item, composer, changed);
    }
}
