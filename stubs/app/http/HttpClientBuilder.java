// Stand-in for okhttp3.OkHttpClient.Builder under an app.* name: its internal fields as public fields, read from one real
// Builder and written back into it when an HttpClient is built from this.
package app.http;

import app.pool.ConnectionPool;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Every field starts from a fresh OkHttpClient.Builder's defaults. toOkHttp writes the fields back
 * into that same Builder through its internal setters and returns it, so edits made after one
 * build carry into the next.
 */
public final class HttpClientBuilder {
    private final OkHttpClient.Builder delegate = new OkHttpClient.Builder();
    public Dispatcher dispatcher = delegate.getDispatcher$okhttp();
    public ConnectionPool connectionPool = new ConnectionPool(delegate.getConnectionPool$okhttp());
    // The real Builder's own lists (mutableListOf, so ArrayList).
    public final ArrayList<Interceptor> interceptors = (ArrayList<Interceptor>) delegate.getInterceptors$okhttp();
    public final ArrayList<Interceptor> networkInterceptors = (ArrayList<Interceptor>) delegate.getNetworkInterceptors$okhttp();
    public EventListener.Factory eventListenerFactory = delegate.getEventListenerFactory$okhttp();
    public boolean retryOnConnectionFailure = delegate.getRetryOnConnectionFailure$okhttp();
    public Authenticator authenticator = delegate.getAuthenticator$okhttp();
    public boolean followRedirects = delegate.getFollowRedirects$okhttp();
    public boolean followSslRedirects = delegate.getFollowSslRedirects$okhttp();
    public CookieJar cookieJar = delegate.getCookieJar$okhttp();
    public Dns dns = delegate.getDns$okhttp();
    public Proxy proxy = delegate.getProxy$okhttp();
    public ProxySelector proxySelector = delegate.getProxySelector$okhttp();
    public Authenticator proxyAuthenticator = delegate.getProxyAuthenticator$okhttp();
    public SocketFactory socketFactory = delegate.getSocketFactory$okhttp();
    public SSLSocketFactory sslSocketFactory = delegate.getSslSocketFactoryOrNull$okhttp();
    public X509TrustManager trustManager = delegate.getX509TrustManagerOrNull$okhttp();
    public List<ConnectionSpec> connectionSpecs = delegate.getConnectionSpecs$okhttp();
    // Elements are okhttp3.Protocol or app.http.Protocol.
    public List<?> protocols = delegate.getProtocols$okhttp();
    public HostnameVerifier hostnameVerifier = delegate.getHostnameVerifier$okhttp();
    public CertificatePinner certificatePinner = delegate.getCertificatePinner$okhttp();
    public CertificateChainCleaner certificateChainCleaner = delegate.getCertificateChainCleaner$okhttp();
    // Milliseconds, as in the real Builder.
    public int callTimeout = delegate.getCallTimeout$okhttp();
    public int connectTimeout = delegate.getConnectTimeout$okhttp();
    public int readTimeout = delegate.getReadTimeout$okhttp();
    public int writeTimeout = delegate.getWriteTimeout$okhttp();
    public int pingInterval = delegate.getPingInterval$okhttp();
    public RouteDatabase routeDatabase = delegate.getRouteDatabase$okhttp();

    OkHttpClient.Builder toOkHttp() {
        delegate.setDispatcher$okhttp(dispatcher);
        delegate.setConnectionPool$okhttp(connectionPool.delegate);
        delegate.setEventListenerFactory$okhttp(eventListenerFactory);
        delegate.setRetryOnConnectionFailure$okhttp(retryOnConnectionFailure);
        delegate.setAuthenticator$okhttp(authenticator);
        delegate.setFollowRedirects$okhttp(followRedirects);
        delegate.setFollowSslRedirects$okhttp(followSslRedirects);
        delegate.setCookieJar$okhttp(cookieJar);
        delegate.setDns$okhttp(dns);
        delegate.setProxy$okhttp(proxy);
        delegate.setProxySelector$okhttp(proxySelector);
        delegate.setProxyAuthenticator$okhttp(proxyAuthenticator);
        delegate.setSocketFactory$okhttp(socketFactory);
        // These are raw field writes, so unlike Builder.sslSocketFactory(factory, trustManager)
        // they do not recompute the certificate chain cleaner or reset the route database.
        delegate.setSslSocketFactoryOrNull$okhttp(sslSocketFactory);
        delegate.setX509TrustManagerOrNull$okhttp(trustManager);
        delegate.setConnectionSpecs$okhttp(connectionSpecs);
        List<okhttp3.Protocol> real = new ArrayList<>();
        for (Object protocol : protocols) {
            real.add(protocol instanceof Protocol ? ((Protocol) protocol).delegate : (okhttp3.Protocol) protocol);
        }
        // The internal setter skips the checks in Builder.protocols(), which requires http/1.1 or
        // h2_prior_knowledge and rejects http/1.0, and it does not drop spdy/3.
        delegate.setProtocols$okhttp(Collections.unmodifiableList(real));
        delegate.setHostnameVerifier$okhttp(hostnameVerifier);
        delegate.setCertificatePinner$okhttp(certificatePinner);
        delegate.setCertificateChainCleaner$okhttp(certificateChainCleaner);
        delegate.setCallTimeout$okhttp(callTimeout);
        delegate.setConnectTimeout$okhttp(connectTimeout);
        delegate.setReadTimeout$okhttp(readTimeout);
        delegate.setWriteTimeout$okhttp(writeTimeout);
        delegate.setPingInterval$okhttp(pingInterval);
        delegate.setRouteDatabase$okhttp(routeDatabase);
        return delegate;
    }
}
