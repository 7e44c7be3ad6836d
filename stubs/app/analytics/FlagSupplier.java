// Stand-in for the Firebase measurement flag supplier interface under an app.* name.
package app.analytics;

public interface FlagSupplier {
    Object get();
}
