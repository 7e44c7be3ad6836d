// Stand-in for dagger.internal.Provider under its minified name; same type as app.inject.Provider.
package H3;

public interface c_2 extends app.inject.Provider {
}
