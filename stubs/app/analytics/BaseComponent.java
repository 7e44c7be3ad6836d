// Stand-in for the Firebase measurement component base under an app.* name: it holds the service.
package app.analytics;

public abstract class BaseComponent {
    public final ComponentContext ctx;

    public BaseComponent(ComponentContext ctx) {
        this.ctx = ctx;
    }
}
