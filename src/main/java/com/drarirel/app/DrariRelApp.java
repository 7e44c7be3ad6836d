package com.drarirel.app;

import android.app.Application;

import app.di.AppEventHub;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt application: its component supplier is AppEventHub, whose get() builds the
 * ApplicationComponent for this application on first use.
 */
public class DrariRelApp extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppEventHub(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The graph is built before anything else runs, as Hilt's application does.
        generatedComponent();
        super.onCreate();
    }
}
