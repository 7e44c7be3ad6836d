// Stand-in for okhttp3.OkHttpClient under an app.* name; a real OkHttpClient (also s4.t_2 and http.HttpClient) built from
// an HttpClientBuilder, with its settings as the fields OkHttpClient.Builder(client) copies.
package app.http;

import app.pool.ConnectionPool;
import java.net.Proxy;
import java.net.ProxySelector;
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
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Builds the real client from the builder's settings through the superclass, then reads each
 * setting back through the client's getters into public final fields, so code that reads fields
 * sees what the built client holds.
 */
public class HttpClient extends s4.t_2 {
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;
    public final EventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final CookieJar cookieJar;
    public final Dns dns;
    public final Proxy proxy;
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<okhttp3.Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final CertificateChainCleaner certificateChainCleaner;
    public final int callTimeout;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int pingInterval;
    public final RouteDatabase routeDatabase;

    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
        dispatcher = dispatcher();
        connectionPool = new ConnectionPool(connectionPool());
        interceptors = interceptors();
        networkInterceptors = networkInterceptors();
        eventListenerFactory = eventListenerFactory();
        retryOnConnectionFailure = retryOnConnectionFailure();
        authenticator = authenticator();
        followRedirects = followRedirects();
        followSslRedirects = followSslRedirects();
        cookieJar = cookieJar();
        dns = dns();
        proxy = proxy();
        proxySelector = proxySelector();
        proxyAuthenticator = proxyAuthenticator();
        socketFactory = socketFactory();
        // OkHttpClient has an SSL socket factory exactly when it has a trust manager (not for cleartext-only specs).
        trustManager = x509TrustManager();
        // OkHttpClient.sslSocketFactory() throws IllegalStateException on a cleartext-only client,
        // so it is called only when a trust manager exists.
        sslSocketFactory = trustManager == null ? null : sslSocketFactory();
        connectionSpecs = connectionSpecs();
        protocols = protocols();
        hostnameVerifier = hostnameVerifier();
        certificatePinner = certificatePinner();
        certificateChainCleaner = certificateChainCleaner();
        callTimeout = callTimeoutMillis();
        connectTimeout = connectTimeoutMillis();
        readTimeout = readTimeoutMillis();
        writeTimeout = writeTimeoutMillis();
        pingInterval = pingIntervalMillis();
        routeDatabase = getRouteDatabase();
    }
}
