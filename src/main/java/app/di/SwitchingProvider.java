package app.di;

/** Hilt's switching provider under the name the components use; the switch is SingletonFactoryProvider's. */
public final class SwitchingProvider extends SingletonFactoryProvider {
    public SwitchingProvider(ApplicationComponent applicationComponent, int id, int providerType) {
        super(applicationComponent, id, providerType);
    }
}
