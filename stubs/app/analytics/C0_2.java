// Stand-in for the Firebase consent status under its minified name.
package app.analytics;

public enum C0_2 {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
