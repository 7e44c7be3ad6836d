// Stand-in for org.amnezia.awg.config.InetEndpoint (AmneziaWG library, not served): a peer's host:port.
package org.amnezia.awg.config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public final class InetEndpoint {
    private final String host;
    private final int port;

    private InetEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** "host:port" or "[v6]:port"; throws IllegalArgumentException otherwise. */
    public static InetEndpoint parse(String endpoint) {
        // A bad endpoint fails here with an unchecked IllegalArgumentException, or with
        // NumberFormatException for a non-numeric port, where the library's parse throws its
        // checked ParseException.
        String s = endpoint.trim();
        int colon = s.lastIndexOf(':');
        if (colon <= 0 || colon == s.length() - 1) throw new IllegalArgumentException("missing port: " + s);
        String host = s.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) host = host.substring(1, host.length() - 1);
        else if (host.contains(":")) throw new IllegalArgumentException("IPv6 host must be in brackets: " + s);
        int port = Integer.parseInt(s.substring(colon + 1));
        if (port < 0 || port > 65535 || host.isEmpty()) throw new IllegalArgumentException("bad endpoint: " + s);
        return new InetEndpoint(host, port);
    }

    public String getHost() { return host; }
    public int getPort() { return port; }

    public InetSocketAddress resolve() throws UnknownHostException {
        return new InetSocketAddress(InetAddress.getByName(host), port);
    }

    @Override public String toString() { return (host.contains(":") ? "[" + host + "]" : host) + ":" + port; }
}
