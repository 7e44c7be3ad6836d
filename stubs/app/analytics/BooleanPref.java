// Stand-in for a Firebase measurement boolean preference (a = set, b = get).
package app.analytics;

public class BooleanPref {
    private volatile boolean value;

    public void a(boolean value) {
        this.value = value;
    }

    public boolean b() {
        return value;
    }
}
