// Stand-in for org.amnezia.awg.backend.GoBackend (AmneziaWG library with libwg-go.so, not served): no TUN device and no
// WireGuard crypto. UP opens a UDP socket to each peer's Endpoint, sends the AmneziaWG junk packets (Jc of Jmin..Jmax
// bytes) and a handshake initiation (type 1, S1 bytes of padding), and counts a handshake only when the peer answers;
// it re-initiates every 120 s. Tunnels are known by their interface name
// (awg0): the one running tunnel is replaced by the next UP, whoever's Tunnel object asks. As it carries no app traffic, it keeps the data path busy with a 32-byte keepalive
// (type 4) every 100 ms, so the byte counters - the bytes really sent and received - show a live peer. One tunnel at a time.
package org.amnezia.awg.backend;

import android.content.Context;
import android.net.VpnService;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import org.amnezia.awg.config.Config;
import org.amnezia.awg.crypto.Key;

public final class GoBackend {
    /** The library's holder of its VpnService; the stand-in starts none, so get() fails at once. */
    static final class ServiceHolder {
        private volatile VpnService service;

        VpnService get(long timeout, TimeUnit unit) throws TimeoutException {
            VpnService s = service;
            if (s == null) throw new TimeoutException("no VpnService in the GoBackend stand-in");
            return s;
        }
    }

    private static final ServiceHolder vpnService = new ServiceHolder();
    private static final long KEEPALIVE_MS = 100;
    private static final long REKEY_MS = 120_000;
    private static final Object lock = new Object();
    private static Session current;

    private final Context context;

    public GoBackend(Context context) {
        this.context = context;
    }

    private static final class Peer {
        final Key key;
        final DatagramSocket socket;
        final AtomicLong rx = new AtomicLong(), tx = new AtomicLong(), handshake = new AtomicLong();
        volatile long initiatedAt;

        Peer(Key key, DatagramSocket socket) {
            this.key = key;
            this.socket = socket;
        }

        void send(byte[] data) {
            try {
                socket.send(new DatagramPacket(data, data.length));
                tx.addAndGet(data.length);
            } catch (IOException ignored) {
                // Unreachable peer: nothing sent, nothing counted.
            }
        }
    }

    private static final class Session {
        final Tunnel tunnel;
        final List<Peer> peers = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        volatile boolean running = true;

        Session(Tunnel tunnel) {
            this.tunnel = tunnel;
        }

        void close() {
            running = false;
            peers.forEach(p -> p.socket.close());
            threads.forEach(Thread::interrupt);
        }
    }

    private static boolean isCurrent(Tunnel tunnel) {
        return current != null && current.tunnel.getName().equals(tunnel.getName());
    }

    public Tunnel.State getState(Tunnel tunnel) {
        synchronized (lock) {
            return Tunnel.State.of(isCurrent(tunnel));
        }
    }

    public Statistics getStatistics(Tunnel tunnel) {
        Statistics stats = new Statistics();
        synchronized (lock) {
            if (!isCurrent(tunnel)) return stats;
            for (Peer p : current.peers) stats.add(p.key, p.rx.get(), p.tx.get(), p.handshake.get());
        }
        return stats;
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State original = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        if (state == original && config == null) return original;
        Session started;
        synchronized (lock) {
            if (state == Tunnel.State.DOWN && !isCurrent(tunnel)) return Tunnel.State.DOWN;
            if (current != null) {
                Tunnel previous = current.tunnel;
                current.close();
                current = null;
                if (previous != tunnel || state == Tunnel.State.DOWN) previous.onStateChange(Tunnel.State.DOWN);
            }
            if (state == Tunnel.State.DOWN) return Tunnel.State.DOWN;
            if (config == null) throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            Session s = new Session(tunnel);
            try {
                for (Config.Attributes p : config.getPeers()) {
                    if (p.getEndpoint().isEmpty()) continue;
                    DatagramSocket socket = new DatagramSocket();
                    try {
                        socket.connect(p.getEndpoint().get().resolve());
                    } catch (IOException e) {
                        socket.close();
                        throw new BackendException(BackendException.Reason.DNS_RESOLUTION_FAILURE, p.getEndpoint().get().getHost());
                    }
                    socket.setSoTimeout(200);
                    s.peers.add(new Peer(p.getKey("publickey").get(), socket));
                }
            } catch (BackendException e) {
                s.close();
                throw e;
            }
            Config.Attributes i = config.getInterface();
            int jc = i.getInt("jc").orElse(0), jmin = i.getInt("jmin").orElse(0), jmax = i.getInt("jmax").orElse(0);
            int s1 = i.getInt("s1").orElse(0);
            for (Peer p : s.peers) {
                s.threads.add(new Thread(() -> receive(s, p, s1), "awg-rx-" + tunnel.getName()));
                s.threads.add(new Thread(() -> drive(s, p, jc, jmin, jmax, s1), "awg-tx-" + tunnel.getName()));
            }
            s.threads.forEach(t -> { t.setDaemon(true); t.start(); });
            current = s;
            started = s;
        }
        // Under Robolectric SystemClock.sleep passes no real time, so a caller polling for the handshake would give up
        // before a peer on this machine can answer: UP returns once every peer has answered, or after 1 s.
        long until = System.currentTimeMillis() + 1000;
        while (started.peers.stream().anyMatch(p -> p.handshake.get() == 0) && System.currentTimeMillis() < until) Thread.sleep(10);
        tunnel.onStateChange(Tunnel.State.UP);
        return Tunnel.State.UP;
    }

    private static void drive(Session s, Peer p, int jc, int jmin, int jmax, int s1) {
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        long lastInit = 0;
        while (s.running) {
            long now = System.currentTimeMillis();
            boolean answered = p.handshake.get() >= p.initiatedAt && p.initiatedAt > 0;
            // Initiate at once, again every 5 s until answered, and every 120 s after.
            if (lastInit == 0 || now - lastInit >= (answered ? REKEY_MS : 5_000)) {
                for (int k = 0; k < jc && jmax > 0; k++) {
                    byte[] junk = new byte[jmin + rnd.nextInt(Math.max(1, jmax - jmin + 1))];
                    rnd.nextBytes(junk);
                    p.send(junk);
                }
                byte[] init = new byte[s1 + 148];
                rnd.nextBytes(init);
                init[s1] = 1;
                p.initiatedAt = now;
                lastInit = now;
                p.send(init);
            } else if (answered) {
                byte[] keepalive = new byte[32];
                keepalive[0] = 4;
                p.send(keepalive);
            }
            try {
                Thread.sleep(KEEPALIVE_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void receive(Session s, Peer p, int s1) {
        byte[] buf = new byte[65535];
        while (s.running) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                p.socket.receive(in);
                p.rx.addAndGet(in.getLength());
                // A handshake message back (our initiation echoed, or a type-2 response) completes the handshake.
                boolean echoed = in.getLength() == s1 + 148 && buf[s1] == 1;
                if (p.initiatedAt > 0 && (echoed || (in.getLength() >= 92 && buf[0] == 2))) p.handshake.set(System.currentTimeMillis());
            } catch (SocketTimeoutException ignored) {
                // Poll s.running again.
            } catch (IOException e) {
                if (p.socket.isClosed()) return;
                // Port unreachable (the peer is gone): keep listening.
                try { Thread.sleep(KEEPALIVE_MS); } catch (InterruptedException x) { return; }
            }
        }
    }

    /** The names of running tunnels (at most one). */
    public java.util.Set<String> getRunningTunnelNames() {
        synchronized (lock) {
            return current == null ? java.util.Set.of() : java.util.Set.of(current.tunnel.getName());
        }
    }
}
