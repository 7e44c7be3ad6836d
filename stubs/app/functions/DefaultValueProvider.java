// Stand-in for kotlin.jvm.functions.Function0 under an app.* name (createDefault = invoke); invoke calls createDefault.
package app.functions;

public interface DefaultValueProvider extends kotlin.jvm.functions.Function0<Object> {
    Object createDefault();

    @Override
    default Object invoke() {
        return createDefault();
    }
}
