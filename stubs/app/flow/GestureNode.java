// Stand-in for a Compose modifier node (focusable, enabled state) under an app.* name.
package app.flow;

public class GestureNode {
    public boolean isFocused() {
        return false;
    }

    public boolean enabled() {
        return true;
    }
}
