/*
 * Names the tunnel awg0 for the AmneziaWG backend and logs every state change it receives under
 * the AmneziaWgRunner tag.
 */
package app.health;

import android.util.Log;

import org.amnezia.awg.backend.Tunnel;

public final class AwgTunnel implements Tunnel {
    @Override public final String getName() { return "awg0"; }

    @Override
    public final void onStateChange(Tunnel.State newState) {
        Log.i("AmneziaWgRunner", "AmneziaWG state: " + newState);
    }
}
