/*
 * Creates the objects behind the application component's providers: app-wide stores, network
 * clients and repositories when providerType is 0, and the four view models otherwise.
 * Dependencies come from the component's other provider fields and its context module, so one
 * get() can trigger others, such as case 3 reading httpClientProvider and case 4 reading
 * dnsProvider. Any exception, including checked ones from address parsing, leaves get() as it was
 * thrown.
 */
package app.di;

import app.settings.SettingsViewModel;

import app.billing.ui.SubscriptionViewModel;

import app.auth.AuthViewModel;

import app.home.HomeViewModel;

import androidx.lifecycle.a0_2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.connect.ConnectConfig;
import app.connect.AuthStore;
import app.connect.EmergencyConfigProvider;
import app.connect.NetworkMonitor;
import app.connect.ServerRegistry;
import app.connect.ServerStore;
import app.connect.SmartConnectStore;
import app.connect.VpnConfigRepository;
import app.connect.VpnStateStore;
import app.api.ApiClient;
import app.billing.BillingManager;
import app.billing.SubscriptionPrefs;
import app.billing.SubscriptionRepository;
import app.threading.Durations;
import app.attribution.future.SetFactory;
import app.ui.common.UiHelpers;
import app.dns.DohClient;
import app.doh.BootstrapDns;
import app.doh.DnsOverHttpsResolver;
import app.http.DnsResolver;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpUrl;
import app.http.HttpUrlBuilder;
import app.http.MediaType;
import app.http.Protocol;
import app.pool.ConnectionPool;
import dagger.internal.Provider;
import app.text.StringOps;
import app.collections.ArrayCopier;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.MutableCollections;

/**
 * Builds one binding per call, chosen by providerType and then by id. Type 0 covers ids 0 to 14;
 * any other type builds an a0_2 for ids 0 to 3. An unknown id throws AssertionError carrying that
 * id.
 */
public class SingletonFactoryProvider implements Provider {

    /**
     * Supplies the context module and the other providers the cases read from; each get() reads
     * them afresh, since this class caches nothing.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * 0 selects the app-wide objects; every other value, negative included, selects the view-model
     * branch.
     */
    public final int providerType;

    /**
     * Read within the branch chosen by providerType; the same id means different objects in the
     * two branches.
     */
    public final int id;

    /**
     * Parameters come in id, providerType order, unlike the field order; swapping them at a call
     * site would build the wrong object or throw AssertionError.
     */
    public SingletonFactoryProvider(ApplicationComponent applicationComponent, int id, int providerType) {
        this.providerType = providerType;
        this.applicationComponent = applicationComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
        // The try covers both branches, so an AssertionError for an unknown id also passes through
        // the catch and is rethrown unchanged.
        try {
            a0_2 viewModel;
            switch (this.providerType) {
                case 0:
                    int i = this.id;
                    ApplicationComponent applicationComponent = this.applicationComponent;
                    switch (i) {
                        case 0:
                            // No dependencies, so a new ConnectConfig is made on each call.
                            return new ConnectConfig();
                        case 1:
                            return new AuthStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 2:
                            // Needs the context plus five other providers; any of them not built
                            // yet is built during this call, and a failure there propagates out of
                            // this get().
                            return new VpnConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), (ApiClient) applicationComponent.apiClientProvider.get(), (AuthStore) applicationComponent.authStoreProvider.get(), (ServerStore) applicationComponent.serverStoreProvider.get(), (SmartConnectStore) applicationComponent.smartConnectStoreProvider.get(), (EmergencyConfigProvider) applicationComponent.emergencyConfigProvider.get());
                        case 3: {
                            HttpClient client = (HttpClient) applicationComponent.httpClientProvider.get();
                            // The system property app.api.base overrides the built-in default;
                            // trailing '/' is trimmed so an entry written with a final slash still
                            // matches the same entry without it in the checks below.
                            String baseUrl = StringOps.trimEnd(System.getProperty("app.api.base", "https://203.0.113.10"), '/');
                            List defaultUrls = Lists.listOf(new String[]{"https://api.backend.example:9443", "https://cdn.backend.example", "https://edge.backend.example"});
                            // Entries in this set count as already known and are never put in
                            // front, even though this one is not in the default list.
                            Set knownUrls = SetFactory.setOf("https://api.backend.example");
                            // The configured base URL goes first unless it is blank or already known
                            List baseUrls = !defaultUrls.contains(baseUrl) && !knownUrls.contains(baseUrl) && !StringOps.isBlank(baseUrl)
                                    ? CollectionUtils.plus((Collection) UiHelpers.singletonListOf(baseUrl), (Iterable) defaultUrls) : defaultUrls;
                            // Worked cases: a blank base URL, or one equal to any of the three
                            // defaults or the known entry, gives the three defaults; any other
                            // value gives four entries with it first.
                            return new ApiClient(baseUrls, client);
                        }
                        case 4: {
                            DnsResolver dns = (DnsResolver) applicationComponent.dnsProvider.get();
                            HttpClientBuilder builder = new HttpClientBuilder();
                            // A fresh builder's dns is compared with the injected one; when they
                            // differ the routeDatabase is cleared, the same rule used for
                            // protocols below.
                            if (!dns.equals(builder.dns)) {
                                builder.routeDatabase = null;
                            }
                            builder.dns = dns;
                            builder.connectionPool = new ConnectionPool(1, 2L, TimeUnit.MINUTES);
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // Timeouts: 8 s to connect, 10 s each to read and write, and 30 s for
                            // the whole call.
                            builder.connectTimeout = Durations.toDuration(8L, timeUnit);
                            builder.readTimeout = Durations.toDuration(10L, timeUnit);
                            builder.writeTimeout = Durations.toDuration(10L, timeUnit);
                            builder.callTimeout = Durations.toDuration(30L, timeUnit);
                            builder.retryOnConnectionFailure = true;
                            Protocol http11 = Protocol.HTTP_1_1;
                            // A mutable copy of a one-item list, so the checks and the SPDY_3
                            // removal below can work on it.
                            ArrayList protocols = CollectionUtils.toMutableList((Collection) UiHelpers.singletonListOf(http11));
                            Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
                            // Traced with [HTTP_1_1]: it contains http/1.1, has no
                            // h2_prior_knowledge, no http/1.0 and no null, so none of the four
                            // checks throws for this list.
                            if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(http11)) {
                                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + protocols).toString());
                            }
                            if (protocols.contains(h2PriorKnowledge) && protocols.size() > 1) {
                                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols).toString());
                            }
                            if (protocols.contains(Protocol.HTTP_1_0)) {
                                throw new IllegalArgumentException(("protocols must not contain http/1.0: " + protocols).toString());
                            }
                            if (protocols.contains(null)) {
                                throw new IllegalArgumentException("protocols must not contain null");
                            }
                            // SPDY_3 is dropped if present; with the list above this removes
                            // nothing.
                            protocols.remove(Protocol.SPDY_3);
                            if (!protocols.equals(builder.protocols)) {
                                builder.routeDatabase = null;
                            }
                            // The builder keeps an unmodifiable view, so code holding
                            // builder.protocols cannot add or remove entries through it.
                            List protocolsCopy = Collections.unmodifiableList(protocols);
                            builder.protocols = protocolsCopy;
                            return new HttpClient(builder);
                        }
                        case 5: {
                            // A short-timeout client (4 s connect, 6 s read, other settings at
                            // defaults) that serves here only as the template for the
                            // DNS-over-HTTPS client.
                            HttpClientBuilder bootstrapBuilder = new HttpClientBuilder();
                            TimeUnit timeUnit2 = TimeUnit.SECONDS;
                            bootstrapBuilder.connectTimeout = Durations.toDuration(4L, timeUnit2);
                            bootstrapBuilder.readTimeout = Durations.toDuration(6L, timeUnit2);
                            HttpClient bootstrapClient = new HttpClient(bootstrapBuilder);
                            HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
                            // The DoH endpoint comes from the system property app.doh.url when
                            // set, else the built-in default; parse gets null as its first
                            // argument.
                            urlBuilder.parse(null, System.getProperty("app.doh.url", "https://8.8.8.8/dns-query"));
                            HttpUrl dohUrl = urlBuilder.build();
                            // getByName on these numeric literals only checks their format, but it
                            // declares the checked UnknownHostException, which is why get() relies
                            // on sneakyThrow.
                            List bootstrapAddresses = ArrayCopier.toList(new InetAddress[]{InetAddress.getByName("8.8.8.8"), InetAddress.getByName("8.8.4.4"), InetAddress.getByName("1.1.1.1"), InetAddress.getByName("9.9.9.9")});
                            // Copy of the bootstrap client's settings, then the bootstrap DNS on top
                            HttpClientBuilder dohBuilder = new HttpClientBuilder();
                            // dispatcher and connectionPool are copied by reference, so the DoH
                            // client shares these two objects with the bootstrap client.
                            dohBuilder.dispatcher = bootstrapClient.dispatcher;
                            dohBuilder.connectionPool = bootstrapClient.connectionPool;
                            // dohBuilder keeps its own interceptor list objects;
                            // MutableCollections.addAll fills them with the bootstrap client's
                            // entries rather than sharing the lists.
                            ArrayList interceptors = dohBuilder.interceptors;
                            MutableCollections.addAll((Iterable) bootstrapClient.interceptors, interceptors);
                            ArrayList networkInterceptors = dohBuilder.networkInterceptors;
                            MutableCollections.addAll((Iterable) bootstrapClient.networkInterceptors, networkInterceptors);
                            dohBuilder.eventListenerFactory = bootstrapClient.eventListenerFactory;
                            dohBuilder.retryOnConnectionFailure = bootstrapClient.retryOnConnectionFailure;
                            dohBuilder.authenticator = bootstrapClient.authenticator;
                            dohBuilder.followRedirects = bootstrapClient.followRedirects;
                            dohBuilder.followSslRedirects = bootstrapClient.followSslRedirects;
                            dohBuilder.cookieJar = bootstrapClient.cookieJar;
                            dohBuilder.dns = bootstrapClient.dns;
                            dohBuilder.proxy = bootstrapClient.proxy;
                            dohBuilder.proxySelector = bootstrapClient.proxySelector;
                            dohBuilder.proxyAuthenticator = bootstrapClient.proxyAuthenticator;
                            dohBuilder.socketFactory = bootstrapClient.socketFactory;
                            dohBuilder.sslSocketFactory = bootstrapClient.sslSocketFactory;
                            dohBuilder.trustManager = bootstrapClient.trustManager;
                            dohBuilder.connectionSpecs = bootstrapClient.connectionSpecs;
                            dohBuilder.protocols = bootstrapClient.protocols;
                            dohBuilder.hostnameVerifier = bootstrapClient.hostnameVerifier;
                            dohBuilder.certificatePinner = bootstrapClient.certificatePinner;
                            dohBuilder.certificateChainCleaner = bootstrapClient.certificateChainCleaner;
                            dohBuilder.callTimeout = bootstrapClient.callTimeout;
                            dohBuilder.connectTimeout = bootstrapClient.connectTimeout;
                            dohBuilder.readTimeout = bootstrapClient.readTimeout;
                            dohBuilder.writeTimeout = bootstrapClient.writeTimeout;
                            dohBuilder.pingInterval = bootstrapClient.pingInterval;
                            // routeDatabase is copied too, but the check below drops it if the
                            // bootstrap DNS differs from the copied dns.
                            dohBuilder.routeDatabase = bootstrapClient.routeDatabase;
                            MediaType mediaType = DnsOverHttpsResolver.MEDIA_TYPE;
                            // BootstrapDns gets the DoH URL's host together with the four fixed
                            // addresses.
                            BootstrapDns bootstrapDns = new BootstrapDns(dohUrl.host, bootstrapAddresses);
                            if (!bootstrapDns.equals(dohBuilder.dns)) {
                                dohBuilder.routeDatabase = null;
                            }
                            dohBuilder.dns = bootstrapDns;
                            HttpClient dohClient = new HttpClient(dohBuilder);
                            // The resolver and its client are built anew on every call; the result
                            // wraps the resolver, not the client.
                            DnsOverHttpsResolver resolver = new DnsOverHttpsResolver(dohClient, dohUrl);
                            return new DohClient(resolver);
                        }
                        case 6:
                            // Cases 6 to 9, 11, 13 and 14 need only the application Context from
                            // the context module.
                            return new ServerStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 7:
                            return new SmartConnectStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 8:
                            return new EmergencyConfigProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 9:
                            return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 10:
                            // Besides the context, ServerRegistry reads serverStoreProvider, so
                            // asking for it may build the ServerStore first.
                            return new ServerRegistry(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), (ServerStore) applicationComponent.serverStoreProvider.get());
                        case 11:
                            return new SubscriptionPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 12:
                            // Built purely from four other providers with no context: API client,
                            // auth store, billing manager and subscription prefs.
                            return new SubscriptionRepository((ApiClient) applicationComponent.apiClientProvider.get(), (AuthStore) applicationComponent.authStoreProvider.get(), (BillingManager) applicationComponent.billingManagerProvider.get(), (SubscriptionPrefs) applicationComponent.subscriptionPrefsProvider.get());
                        case 13:
                            return new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        case 14:
                            return new VpnStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                        default:
                            // An unknown id, for example 15, throws AssertionError whose message
                            // is that number.
                            throw new AssertionError(this.id);
                    }
                default:
                    // View-model branch: every build is new, and all dependencies come from
                    // component providers or the context module.
                    int i2 = this.id;
                    ApplicationComponent applicationComponent2 = this.applicationComponent;
                    // Id 0 builds HomeViewModel, 1 SettingsViewModel, 2 SubscriptionViewModel and 3 AuthViewModel.
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 != 2) {
                                if (i2 == 3) {
                                    // Only id 3 reaches here; ids 4 and up, and negative ids, go
                                    // to the AssertionError below.
                                    viewModel = new AuthViewModel((AuthStore) applicationComponent2.authStoreProvider.get(), (ApiClient) applicationComponent2.apiClientProvider.get());
                                } else {
                                    throw new AssertionError(this.id);
                                }
                            } else {
                                // Six dependencies, four shared with SettingsViewModel: context,
                                // auth store, API client and subscription repository.
                                viewModel = new SubscriptionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent2.applicationContextModule), (BillingManager) applicationComponent2.billingManagerProvider.get(), (SubscriptionRepository) applicationComponent2.subscriptionRepositoryProvider.get(), (SubscriptionPrefs) applicationComponent2.subscriptionPrefsProvider.get(), (ApiClient) applicationComponent2.apiClientProvider.get(), (AuthStore) applicationComponent2.authStoreProvider.get());
                            }
                        } else {
                            viewModel = new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent2.applicationContextModule), (AuthStore) applicationComponent2.authStoreProvider.get(), (ApiClient) applicationComponent2.apiClientProvider.get(), (SubscriptionRepository) applicationComponent2.subscriptionRepositoryProvider.get());
                        }
                    } else {
                        // HomeViewModel receives the Application itself, not just a Context like the others.
                        viewModel = new HomeViewModel((VpnConfigRepository) applicationComponent2.vpnConfigRepositoryProvider.get(), (ServerStore) applicationComponent2.serverStoreProvider.get(), (SmartConnectStore) applicationComponent2.smartConnectStoreProvider.get(), (VpnStateStore) applicationComponent2.vpnStateStoreProvider.get(), (ServerRegistry) applicationComponent2.serverRegistryProvider.get(), (SubscriptionPrefs) applicationComponent2.subscriptionPrefsProvider.get(), (SubscriptionRepository) applicationComponent2.subscriptionRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent2.applicationContextModule));
                    }
                    // Typed as a0_2 so all four branches meet at this one return.
                    return viewModel;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw before it marks this path as ended for the
            // compiler, so no return value is needed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as failed address lookups without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and does nothing at run time; the caller infers T
        // as RuntimeException, which lets checked throwables escape with no throws clause.
        throw (T) thrown;
    }
}
