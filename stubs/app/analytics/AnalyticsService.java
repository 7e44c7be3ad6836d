// Stand-in for the Firebase measurement service entry under an app.* name: one service per process (u2.k0_2), with its logger.
package app.analytics;

import android.content.Context;

public abstract class AnalyticsService extends ComponentContext {
    private static volatile u2.k0_2 instance;
    public AnalyticsLogger logger;

    public static u2.k0_2 getInstance(Context context, Object params, Long initTime) {
        if (instance == null) {
            synchronized (AnalyticsService.class) {
                if (instance == null) {
                    instance = new u2.k0_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static void checkInitialized(LifecycleComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }
}
