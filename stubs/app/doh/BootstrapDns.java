// Stand-in for okhttp3.dnsoverhttps.BootstrapDns under an app.* name; it hands lookups on to the real BootstrapDns.
package app.doh;

import app.http.DnsResolver;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class BootstrapDns implements DnsResolver {
    private final okhttp3.dnsoverhttps.BootstrapDns delegate;

    public BootstrapDns(String dnsHostname, List<? extends InetAddress> dnsServers) {
        delegate = new okhttp3.dnsoverhttps.BootstrapDns(dnsHostname, dnsServers);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return delegate.lookup(hostname);
    }
}
