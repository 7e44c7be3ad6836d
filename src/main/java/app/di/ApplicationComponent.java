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

  // Each provider wraps a SwitchingProvider; the number in the name is its switch id.
  public final H3.c_2 connectionRepositoryProvider;
  public final H3.c_2 authStoreProvider;
  public final H3.c_2 singletonProvider5;
  public final H3.c_2 singletonProvider4;
  public final H3.c_2 singletonProvider3;
  public final H3.c_2 singletonProvider6;
  public final H3.c_2 singletonProvider7;
  public final H3.c_2 singletonProvider8;
  public final H3.c_2 singletonProvider2;
  public final H3.c_2 singletonProvider9;
  public final H3.c_2 singletonProvider10;
  public final H3.c_2 singletonProvider11;
  public final H3.c_2 singletonProvider13;
  public final H3.c_2 singletonProvider12;

  public ApplicationComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Each SwitchingProvider takes the switch id and then 0. The view-model providers reuse ids 0
    // to 3 with 1 instead, so the pair identifies a binding, not the id alone.
    connectionRepositoryProvider = H3.a_2.a(new SwitchingProvider(this, 0, 0));
    authStoreProvider = H3.a_2.a(new SwitchingProvider(this, 1, 0));
    // Fields are assigned out of numeric order. What must match is the id in each call and the
    // number in the field name, not the line's position.
    singletonProvider5 = H3.a_2.a(new SwitchingProvider(this, 5, 0));
    singletonProvider4 = H3.a_2.a(new SwitchingProvider(this, 4, 0));
    singletonProvider3 = H3.a_2.a(new SwitchingProvider(this, 3, 0));
    singletonProvider6 = H3.a_2.a(new SwitchingProvider(this, 6, 0));
    singletonProvider7 = H3.a_2.a(new SwitchingProvider(this, 7, 0));
    singletonProvider8 = H3.a_2.a(new SwitchingProvider(this, 8, 0));
    singletonProvider2 = H3.a_2.a(new SwitchingProvider(this, 2, 0));
    singletonProvider9 = H3.a_2.a(new SwitchingProvider(this, 9, 0));
    singletonProvider10 = H3.a_2.a(new SwitchingProvider(this, 10, 0));
    singletonProvider11 = H3.a_2.a(new SwitchingProvider(this, 11, 0));
    singletonProvider13 = H3.a_2.a(new SwitchingProvider(this, 13, 0));
    singletonProvider12 = H3.a_2.a(new SwitchingProvider(this, 12, 0));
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
