// Stand-in for okhttp3.Dns under an app.* name; it is okhttp3.Dns.
package app.http;

public interface DnsResolver extends okhttp3.Dns {
}
