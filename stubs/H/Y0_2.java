// Stand-in for Compose (androidx.compose.runtime StaticProvidableCompositionLocal) under its minified name: a local with a default value.
package H;

public class Y0_2 extends app.composition.CompositionLocal {
    private final Object defaultValue;

    public Y0_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object defaultValue() {
        return defaultValue;
    }
}
