// R8-merged class under a Play-services name: the app's activity-retained component builder (Hilt) and the
// measurement event listener that EventListenerRegistry keeps (its callback n and name set m).
package com.google.android.gms.internal.measurement;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Set;

public final class L1_2 implements ActivityRetainedComponentBuilder {
    public ApplicationComponent applicationComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    // Listener side.
    public int kind;
    public boolean flag;
    public Object n;
    public Set m;

    /** The builder, bound to the application component. */
    public L1_2(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /** The listener. */
    public L1_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        holder.getClass();
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        X1.b_2.j(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
