// Stand-in for the Firebase analytics-connector origin names under an app.* name: the origins an app listener may not use.
package app.events;

import java.util.Set;

public final class ListenerNames {
    public static final Set<String> reserved = Set.of("auto", "app", "am", "fcm", "fdl", "frc");
}
