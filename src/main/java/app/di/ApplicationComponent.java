package app.di;

import com.google.android.gms.internal.measurement.L1_2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

/**
 * Application-level Hilt component. Every singleton binding is reached through one of the provider
 * fields below, all built in the constructor.
 */
public final class ApplicationComponent extends ApplicationComponentBase {
  /**
   * Final alias of this, passed to the activity-retained builder so it points back at this
   * component.
   */
  public final ApplicationComponent self = this;

  public final ApplicationContextModule applicationContextModule;

  // Each provider wraps a SwitchingProvider; its switch id is in the constructor below.
  public final H3.c_2 connectionRepositoryProvider;
  public final H3.c_2 authStoreProvider;
  public final H3.c_2 dnsProvider;
  public final H3.c_2 httpClientProvider;
  public final H3.c_2 apiClientProvider;
  public final H3.c_2 serverStoreProvider;
  public final H3.c_2 smartConnectStoreProvider;
  public final H3.c_2 emergencyConfigProvider;
  public final H3.c_2 vpnConfigRepositoryProvider;
  public final H3.c_2 networkMonitorProvider;
  public final H3.c_2 serverRegistryProvider;
  public final H3.c_2 subscriptionPrefsProvider;
  public final H3.c_2 billingManagerProvider;
  public final H3.c_2 subscriptionRepositoryProvider;
  public final H3.c_2 vpnStateStoreProvider;

  public ApplicationComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Each SwitchingProvider takes the switch id and then 0. The view-model providers reuse ids 0
    // to 3 with 1 instead, so the pair identifies a binding, not the id alone.
    connectionRepositoryProvider = H3.a_2.a(new SwitchingProvider(this, 0, 0));
    authStoreProvider = H3.a_2.a(new SwitchingProvider(this, 1, 0));
    // Fields are assigned out of numeric order. What must match is the id in each call and the
    // binding SingletonFactoryProvider builds for it, not the line's position.
    dnsProvider = H3.a_2.a(new SwitchingProvider(this, 5, 0));
    httpClientProvider = H3.a_2.a(new SwitchingProvider(this, 4, 0));
    apiClientProvider = H3.a_2.a(new SwitchingProvider(this, 3, 0));
    serverStoreProvider = H3.a_2.a(new SwitchingProvider(this, 6, 0));
    smartConnectStoreProvider = H3.a_2.a(new SwitchingProvider(this, 7, 0));
    emergencyConfigProvider = H3.a_2.a(new SwitchingProvider(this, 8, 0));
    vpnConfigRepositoryProvider = H3.a_2.a(new SwitchingProvider(this, 2, 0));
    networkMonitorProvider = H3.a_2.a(new SwitchingProvider(this, 9, 0));
    serverRegistryProvider = H3.a_2.a(new SwitchingProvider(this, 10, 0));
    subscriptionPrefsProvider = H3.a_2.a(new SwitchingProvider(this, 11, 0));
    billingManagerProvider = H3.a_2.a(new SwitchingProvider(this, 13, 0));
    subscriptionRepositoryProvider = H3.a_2.a(new SwitchingProvider(this, 12, 0));
    // Id 14: the VPN state store HomeViewModel takes.
    vpnStateStoreProvider = H3.a_2.a(new SwitchingProvider(this, 14, 0));
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    // Reading the field forces its class to be initialized before the empty set is used.
    int ignored = z2.f_2.n;
    return z2.n_2.u;
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component.
    return new L1_2(self);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // A fresh builder on every call.
    return new ServiceComponentBuilderImpl();
  }
}
