// Stand-in for dagger.internal.Provider under an app.* name; it is a dagger.internal.Provider.
package app.inject;

public interface Provider extends dagger.internal.Provider<Object> {
}
