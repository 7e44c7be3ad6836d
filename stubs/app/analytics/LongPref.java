// Stand-in for a Firebase measurement long preference (a = get, b = set).
package app.analytics;

public class LongPref {
    private volatile long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
