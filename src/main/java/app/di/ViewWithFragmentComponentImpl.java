/*
 * View-with-fragment component that hands view-model factory lookup to its parent
 * ApplicationComponentImpl and hands out new view-with-fragment builders.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.viewfragment.ViewWithFragmentComponentBuilderImpl;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {

    public final ApplicationComponentImpl parentComponent;

    public ViewWithFragmentComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ApplicationComponentImpl applicationComponentImpl) {
        this.parentComponent = applicationComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call gets a fresh factory from the parent, including a new key map and view-model
        // builder.
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // A new builder on each call, holding no component references.
        return new ViewWithFragmentComponentBuilderImpl();
    }
}
