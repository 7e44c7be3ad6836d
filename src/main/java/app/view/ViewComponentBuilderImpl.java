/*
 * Keeps the view passed to view(), which calls getClass on it first so that a null fails at once.
 * build() passes the view and View.class to X1.b_2.j, then returns a new ServiceComponentImpl.
 */
package app.view;

import android.view.View;

import app.di.ServiceComponentImpl;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/** The view component holds no bindings; ServiceComponentImpl stands for it. */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
        view.getClass();
        this.view = view;
        return this;
    }

    @Override
    public ViewComponent build() {
        X1.b_2.j(view, View.class);
        return new ServiceComponentImpl();
    }
}
