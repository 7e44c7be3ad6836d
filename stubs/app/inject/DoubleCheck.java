// Stand-in for dagger.internal.DoubleCheck under an app.* name; it hands on to dagger.internal.DoubleCheck.
package app.inject;

public final class DoubleCheck {
    public static Provider provider(dagger.internal.Provider<Object> provider) {
        dagger.internal.Provider<Object> doubleCheck = dagger.internal.DoubleCheck.provider(provider);
        return doubleCheck::get;
    }
}
