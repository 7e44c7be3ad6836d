/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, and each setter throws on null and returns
 * this for chaining. build passes both to X1.b_2.j and returns a ViewModelComponentImpl with four
 * SwitchingProviders over the shared application component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public final ApplicationComponent applicationComponent;

  public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public final ViewModelComponent build() {
    X1.b_2.j(savedStateHandle, SavedStateHandle.class);
    X1.b_2.j(viewModelLifecycle, ViewModelLifecycle.class);
    ViewModelComponentImpl component = new ViewModelComponentImpl();
    ApplicationComponent applicationComponent = this.applicationComponent;
    // Ids 0–3, each with second value 1, follow the order of names in
    // ViewModelComponentImpl.getHiltViewModelMap; ApplicationComponent uses second value 0 for its
    // own ids.
    component.homeViewModelProvider = new SwitchingProvider(applicationComponent, 0, 1);
    component.settingsViewModelProvider = new SwitchingProvider(applicationComponent, 1, 1);
    component.billingViewModelProvider = new SwitchingProvider(applicationComponent, 2, 1);
    component.authViewModelProvider = new SwitchingProvider(applicationComponent, 3, 1);
    return component;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    handle.getClass();
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    viewModelLifecycle.getClass();
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }
}
