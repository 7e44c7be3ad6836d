/*
 * Declares what the activity-retained component must supply; a subclass implements both methods.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's activity-retained component base. */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Hands out the builder for activity components, which ActivityComponentManager reaches
     * through the builder entry point.
     */
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * The lifecycle that outlives configuration changes, reached through the lifecycle entry
     * point.
     */
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
