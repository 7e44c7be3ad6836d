/*
 * Gives every entry-point method of the singleton and activity component sides a default that
 * throws UnsupportedOperationException. A concrete component overrides the methods of the side it
 * serves, so a call to the other side's methods fails at once and names the concrete class.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * R8 merged the two abstract Hilt bases, the singleton component's (ApplicationComponent) and the
 * activity component's (ApplicationComponentImpl), into this one class. Each subclass overrides its
 * own side; a method of the other side is not part of that component and throws.
 */
public abstract class ApplicationComponentBase implements GeneratedComponent, SingletonComponent, ActivityComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {

    /**
     * Returns rather than throws, so each caller writes throw otherComponent(). The message names
     * the runtime class, e.g. "not a binding of app.di.ActivityComponentImpl".
     */
    private UnsupportedOperationException otherComponent() {
        return new UnsupportedOperationException("not a binding of " + getClass().getName());
    }

    // Singleton component side.
    public Set getDisableFragmentGetContextFix() {
        // Only a singleton component answers this; an activity component throws.
        throw otherComponent();
    }

    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The retained component builder belongs to the singleton side.
        throw otherComponent();
    }

    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service components are built from the singleton side only.
        throw otherComponent();
    }

    // Activity component side.
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components are built from the activity side only.
        throw otherComponent();
    }

    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The view model factory pieces belong to the activity side.
        throw otherComponent();
    }

    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Activity side only; a singleton component throws.
        throw otherComponent();
    }

    public Map getViewModelKeys() {
        // The view model key set is answered by the activity side.
        throw otherComponent();
    }

    public ViewComponentBuilder viewComponentBuilder() {
        // View components are built from the activity side only.
        throw otherComponent();
    }
}
