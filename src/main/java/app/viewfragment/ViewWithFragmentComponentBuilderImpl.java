/*
 * Records the view given to view(); calling getClass on it throws NullPointerException for null
 * before the field is set. build() hands the view and View.class to X1.b_2.j, then returns a new
 * ServiceComponentImpl.
 */
package app.viewfragment;

import android.view.View;

import app.di.ServiceComponentImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** The view-with-fragment component holds no bindings; ServiceComponentImpl stands for it. */
public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        view.getClass();
        this.view = view;
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        X1.b_2.j(view, View.class);
        return new ServiceComponentImpl();
    }
}
