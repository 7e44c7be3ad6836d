/*
 * Keeps a NetworkMonitor's shared state in step with system network callbacks: its per-network
 * capability map, connected flag, current transport and change timestamps. Each callback updates
 * the capability map under a lock on that map, asks the monitor for the current transport and
 * compares it with the recorded one. lastChangeMillis is shared by all three callbacks:
 * onAvailable and onCapabilitiesChanged skip timestamp updates within 500 ms of it, while onLost
 * refreshes it on any transport change. A transport switch is stamped only when the previous
 * transport was not NONE.
 */
package app.health;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkMonitorCallback(NetworkMonitor networkMonitor) {
        super();
        this.monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        Y3.h_2.e(network, "network");
        Log.i("NetworkMonitor", "Network available: ".concat(network.toString()));
        // When the manager returns no capabilities, the map is left alone, but the network is
        // still marked connected below.
        NetworkCapabilities caps = this.monitor.connectivityManager.getNetworkCapabilities(network);
        if (caps != null) {
            synchronized (this.monitor.capabilities) {
                this.monitor.capabilities.put(network, caps);
            }
        }
        this.monitor.isConnected.i(null, Boolean.TRUE);
        TransportType type = NetworkMonitor.currentTransport(this.monitor);
        // A NONE answer from the monitor becomes null, so the transport is then taken from this
        // network through transportOf.
        TransportType typeToUse = type == TransportType.NONE ? null : type;
        if (typeToUse == null) {
            typeToUse = this.monitor.transportOf(network);
        }
        // Read before the new transport is stored, so the switch check below compares against the
        // previous value.
        TransportType old = this.monitor.transport.getValue();
        this.monitor.transport.i(null, typeToUse);
        long now = System.currentTimeMillis();
        // Events closer than 500 ms to the last one are not reported again.
        if (now - this.monitor.lastChangeMillis < 500) {
            return;
        }
        this.monitor.lastChangeMillis = now;
        this.monitor.lastNetworkChange.i(null, Long.valueOf(now));
        // For example, WIFI replaced by CELLULAR 600 ms after the last change logs and stamps a
        // switch, but a first connection from NONE does not.
        if (old != typeToUse && old != TransportType.NONE) {
            Log.i("NetworkMonitor", "Transport switch: " + old + " -> " + typeToUse);
            this.monitor.lastTransportSwitch.i(null, Long.valueOf(now));
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Y3.h_2.e(network, "network");
        Y3.h_2.e(networkCapabilities, "caps");
        synchronized (this.monitor.capabilities) {
            this.monitor.capabilities.put(network, networkCapabilities);
        }
        boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        TransportType newTransport = NetworkMonitor.currentTransport(this.monitor);
        TransportType oldTransport = this.monitor.transport.getValue();
        // Only a gain of the INTERNET capability sets the connected flag here; capabilities
        // without it never clear the flag.
        if (hasInternet && !this.monitor.isConnected.getValue().booleanValue()) {
            this.monitor.isConnected.i(null, Boolean.TRUE);
            long now = System.currentTimeMillis();
            // Unlike onAvailable, a change inside the 500 ms window does not return early, so the
            // transport check below still runs.
            if (now - this.monitor.lastChangeMillis >= 500) {
                this.monitor.lastChangeMillis = now;
                this.monitor.lastNetworkChange.i(null, Long.valueOf(now));
            }
        }
        // This callback never records NONE as the transport.
        if (newTransport != oldTransport && newTransport != TransportType.NONE) {
            this.monitor.transport.i(null, newTransport);
            if (oldTransport != TransportType.NONE) {
                Log.i("NetworkMonitor", "Transport switch (caps): " + oldTransport + " -> " + newTransport);
                this.monitor.lastTransportSwitch.i(null, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        Y3.h_2.e(network, "network");
        Log.i("NetworkMonitor", "Network lost: ".concat(network.toString()));
        synchronized (this.monitor.capabilities) {
            this.monitor.capabilities.remove(network);
        }
        TransportType old = this.monitor.transport.getValue();
        TransportType newTransport = NetworkMonitor.currentTransport(this.monitor);
        // The monitor stays connected after a loss only if it still finds a transport, for example
        // from another network.
        this.monitor.isConnected.i(null, Boolean.valueOf(newTransport != TransportType.NONE));
        // There is no 500 ms window here: any transport change refreshes lastChangeMillis, while
        // losing one network when another of the same transport remains changes nothing further.
        if (old != newTransport) {
            this.monitor.transport.i(null, newTransport);
            long now = System.currentTimeMillis();
            this.monitor.lastChangeMillis = now;
            this.monitor.lastNetworkChange.i(null, Long.valueOf(now));
            if (old != TransportType.NONE && newTransport != TransportType.NONE) {
                Log.i("NetworkMonitor", "Transport switch (lost): " + old + " -> " + newTransport);
                this.monitor.lastTransportSwitch.i(null, Long.valueOf(now));
            }
        }
    }
}
