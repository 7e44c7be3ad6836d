/*
 * Fills MainActivity's ConnectionRepository and AuthStore fields when callback `a` fires. The
 * `injected` flag is set first, so only the first call does any work.
 */
package app.di;

import app.connect.AuthStore;
import app.connect.ConnectionRepository;

import com.drarirel.app.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements d.b_2 {
  public final MainActivity mainActivity;

  public MainActivityInjector(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public final void a(b.o_2 source) {
    if (!mainActivity.injected) {
      mainActivity.injected = true;
      MainActivityGeneratedInjector injector = (MainActivityGeneratedInjector) mainActivity.generatedComponent();
      MainActivity activity = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
      // Both values come from the application component's providers, reached through the activity
      // component.
      ApplicationComponent applicationComponent = ((ActivityComponentImpl) injector).applicationComponent;
      activity.connectionRepository = (ConnectionRepository) applicationComponent.connectionRepositoryProvider.get();
      activity.authStore = (AuthStore) applicationComponent.authStoreProvider.get();
    }
  }
}
