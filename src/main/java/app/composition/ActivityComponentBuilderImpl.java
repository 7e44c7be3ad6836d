/*
 * Builds Hilt's activity component. The activity method must be called before build, and build
 * then returns a component made from the application and retained parents.
 */
package app.composition;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the activity component under its retained parent; the activity must be set first. */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Stays null until the activity method is called.
     */
    public Activity activity;

    public ActivityComponentBuilderImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // getClass on a null activity throws NullPointerException, so null is rejected here rather
        // than at build.
        activity.getClass();
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        X1.b_2.j(activity, Activity.class);
        // The new component is built from the two parent components alone.
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
