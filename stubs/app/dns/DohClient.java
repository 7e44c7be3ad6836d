// Stand-in for the DNS-over-HTTPS Dns under an app.* name; it hands every lookup on to its DnsOverHttps resolver.
package app.dns;

import app.doh.DnsOverHttpsResolver;
import app.http.DnsResolver;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class DohClient implements DnsResolver {
    private final DnsOverHttpsResolver resolver;

    public DohClient(DnsOverHttpsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return resolver.lookup(hostname);
    }
}
