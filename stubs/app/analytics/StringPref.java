// Stand-in for a Firebase measurement string preference (e = get).
package app.analytics;

public class StringPref {
    public volatile String value;

    public String e() {
        return value;
    }
}
