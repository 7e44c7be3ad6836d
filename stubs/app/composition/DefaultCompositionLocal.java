// Stand-in for Compose (androidx.compose.runtime DynamicProvidableCompositionLocal) under an app.* name: its default comes from the provider.
package app.composition;

public class DefaultCompositionLocal extends CompositionLocal {
    private final app.functions.DefaultValueProvider provider;

    public DefaultCompositionLocal(app.functions.DefaultValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object defaultValue() {
        return provider.createDefault();
    }
}
