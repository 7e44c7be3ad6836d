/*
 * Hilt component that parents fragment builders and supplies the view-model wiring. Fragment and
 * view-model builders each receive the application component and the activity-retained component
 * this instance was built with, and the fragment builder also receives this instance as its
 * parent. getHiltInternalFactoryFactory pairs the view-model key map with a fresh view-model
 * builder for Hilt's default view-model factory.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import app.fragment.FragmentComponentBuilderImpl;

import app.view.ViewComponentBuilderImpl;

import app.inject.ViewModelMapProvider;

import app.maps.CompactMap;

public class ApplicationComponentImpl extends ApplicationComponentBase {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ApplicationComponentImpl self = this;

    public ApplicationComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; this.self is the same object as this.
        return new FragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new key map and a new builder are made on every call; nothing here is cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
    }

    @Override
    public final Map getViewModelKeys() {
        Boolean bool = Boolean.TRUE;
        // Each of the four keys maps to TRUE, so only key membership carries information. The keys
        // are the view models' class names, which Hilt's factory looks the requested class up by.
        Map mapA = CompactMap.create(4, new Object[]{"app.home.HomeViewModel", bool, "app.settings.SettingsViewModel", bool, "app.billing.ui.SubscriptionViewModel", bool, "app.auth.AuthViewModel", bool}, null);
        return new ViewModelMapProvider(mapA);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the other builders, the view builder receives no component references.
        return new ViewComponentBuilderImpl();
    }
}
