// Stand-in for the Firebase measurement logger under its minified name; y is its verbose channel (android.util.Log, tag "FA").
package app.analytics;

public class N_2 extends LifecycleComponent {
    public final LogChannel y = new LogChannel();

    public N_2(ComponentContext ctx) {
        super(ctx);
        initialize();
    }

    @Override
    public boolean shouldInitialize() {
        return false;
    }
}
