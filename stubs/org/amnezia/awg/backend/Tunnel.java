// Stand-in for org.amnezia.awg.backend.Tunnel (AmneziaWG library, not served): a named tunnel the backend reports state changes to.
package org.amnezia.awg.backend;

public interface Tunnel {
    enum State {
        DOWN, TOGGLE, UP;

        public static State of(boolean running) { return running ? UP : DOWN; }
    }

    String getName();

    void onStateChange(State newState);
}
