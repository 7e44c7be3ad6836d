// Stand-in for dagger.internal.Provider under its minified name; it is the real one.
package H3;

public interface c_2 extends dagger.internal.Provider<Object> {
}
