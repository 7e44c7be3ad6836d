// Stand-in for the Firebase analytics-connector "clx" listener holder under an app.* name.
package app.events;

public final class ListenerHolder {
    public final int kind;
    public Object callback;

    public ListenerHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}
