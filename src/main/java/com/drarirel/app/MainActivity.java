package com.drarirel.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import activityresult.ResultData;

import app.connect.AuthStore;
import app.connect.ConnectionRepository;
import app.di.MainActivityInjector;
import app.di.MainScreenContent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.functions.Function1;

/**
 * The launcher activity (a Hilt entry point): injected by MainActivityInjector when its context is
 * available, it shows MainScreenContent and holds the activity-result launchers the screens use.
 * A screen sets the matching result callback before it launches.
 */
public class MainActivity extends b.o_2 implements GeneratedComponentManagerHolder {
    public boolean injected;
    public ConnectionRepository connectionRepository;
    public AuthStore authStore;

    /** VPN consent (the intent from VpnService.prepare); the result goes to vpnConsentResult. */
    public Function1 vpnConsentResult;
    public final c.e_2<Intent> vpnConsentLauncher = new c.e_2<>(registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> deliver(vpnConsentResult, result)));

    /** Google sign-in; the result goes to signInResult. */
    public Function1 signInResult;
    public final c.e_2<Intent> signInLauncher = new c.e_2<>(registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> deliver(signInResult, result)));

    /** The POST_NOTIFICATIONS request; nothing waits for its answer. */
    public final c.e_2<String> notificationLauncher = new c.e_2<>(registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> { }));

    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;

    public MainActivity() {
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    private static void deliver(Function1 callback, ActivityResult result) {
        if (callback != null) {
            callback.invoke(new ResultData(result));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        compose.ComposeHost.setContent(this, new MainScreenContent(this, 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** View models come from the graph's factory (HiltViewModelFactory), the rest from the default. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
