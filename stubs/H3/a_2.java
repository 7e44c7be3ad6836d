// Stand-in for dagger.internal.DoubleCheck under its minified name; it hands on to dagger.internal.DoubleCheck.
package H3;

public final class a_2 {
    public static c_2 a(dagger.internal.Provider<Object> provider) {
        dagger.internal.Provider<Object> doubleCheck = dagger.internal.DoubleCheck.provider(provider);
        return doubleCheck::get;
    }
}
