// Stand-in for the Firebase consent-string reader under its minified name: f maps one consent character to a status.
package app.analytics;

public class A0_2 {
    public static C0_2 f(char c) {
        switch (c) {
            case '+': return C0_2.POLICY;
            case '0': return C0_2.DENIED;
            case '1': return C0_2.GRANTED;
            default: return C0_2.UNINITIALIZED;
        }
    }
}
