// Stand-in for okhttp3.dnsoverhttps.DnsOverHttps under an app.* name; it hands lookups on to a real DnsOverHttps.
package app.doh;

import app.http.DnsResolver;
import app.http.HttpUrl;
import app.http.MediaType;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

public final class DnsOverHttpsResolver implements DnsResolver {
    public static final MediaType MEDIA_TYPE = new s4.r_2(DnsOverHttps.Companion.getDNS_MESSAGE());

    private final DnsOverHttps delegate;

    public DnsOverHttpsResolver(OkHttpClient client, HttpUrl url) {
        // The client already carries its bootstrap DNS; the flags are DnsOverHttps.Builder's defaults
        // (includeIPv6, no POST, no private addresses, public addresses).
        delegate = new DnsOverHttps(client, url.delegate, true, false, false, true);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return delegate.lookup(hostname);
    }
}
