/*
 * Exposes the four view model providers set by ViewModelComponentBuilderImpl under fully qualified
 * class-name keys, and returns a shared constant as the assisted map.
 */
package app.di;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public SwitchingProvider homeViewModelProvider;
  public SwitchingProvider settingsViewModelProvider;
  public SwitchingProvider billingViewModelProvider;
  public SwitchingProvider authViewModelProvider;

  @Override
  public final Map getHiltViewModelAssistedMap() {
    return z2.m_2.r;
  }

  @Override
  public final Map getHiltViewModelMap() {
    // A new four-pair map and its H3.b_2 wrapper are built on every call from the providers the
    // fields hold at that moment.
    z2.m_2 map = z2.m_2.a(4, new Object[]{"app.home.HomeViewModel", homeViewModelProvider, "app.settings.SettingsViewModel", settingsViewModelProvider,
        "app.billing.ui.SubscriptionViewModel", billingViewModelProvider, "app.auth.AuthViewModel", authViewModelProvider}, null);
    return new H3.b_2(map);
  }
}
