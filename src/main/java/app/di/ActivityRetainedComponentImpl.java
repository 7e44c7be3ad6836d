/*
 * Activity-retained Hilt component that keeps the application component, passes it with itself to
 * each new activity component builder, and serves one ActivityRetainedLifecycle per instance
 * through a cached provider.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.composition.ActivityComponentBuilderImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponentImpl self = this;

    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck keeps the first value, so every getActivityRetainedLifecycle call on this
        // instance returns the same lifecycle object.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call creates a new builder.
        return new ActivityComponentBuilderImpl(this.applicationComponent, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
