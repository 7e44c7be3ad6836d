// Stand-in for an R8-merged class under its minified name: the app's ActivityRetainedComponentBuilder (built with the
// ApplicationComponent) and the Firebase analytics-connector listener holder (kind, m = event-name filter, n = callback),
// which keeps the messages handed to it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class L1_2 implements ActivityRetainedComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final int kind;
    public Set m;
    public Object n;
    public final List<Bundle> messages = new ArrayList<>();

    public L1_2(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.kind = -1;
    }

    public L1_2(int kind, boolean unused) {
        this.applicationComponent = null;
        this.kind = kind;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        holder.getClass();
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Hilt sets the holder before building.
        X1.b_2.j(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(applicationComponent);
    }

    /** The connector callback: keeps each message (id and the event's extras). */
    public void a(int id, Bundle extras) {
        Bundle message = extras == null ? new Bundle() : new Bundle(extras);
        message.putInt("id", id);
        synchronized (messages) {
            messages.add(message);
        }
    }
}
