// Stand-in for the Firebase measurement logger as the service hands it out (one class with N_2).
package app.analytics;

public class AnalyticsLogger extends N_2 {
    public AnalyticsLogger(ComponentContext ctx) {
        super(ctx);
    }
}
