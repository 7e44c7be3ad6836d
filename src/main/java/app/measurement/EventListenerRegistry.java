package app.measurement;

import app.di.AppEventHub;

import app.events.ListenerAdapter;

import app.events.ListenerHolder;

import app.events.ListenerNames;

import app.events.RegistrationHandle;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.L1_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps at most one listener object per name and hands each new listener to the event hub as it is
 * created.
 */
public final class EventListenerRegistry implements ListenerRegistry {
    public static volatile EventListenerRegistry instance;
    public final AppEventHub service;
    public final ConcurrentHashMap listeners;

    public EventListenerRegistry(AppEventHub appEventHub) {
        Intrinsics.checkNotNull(appEventHub);
        this.service = appEventHub;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns null for a reserved name, for a name that already holds a listener, and for any name
     * other than "fiam" or "clx". Only these two names ever get stored.
     */
    public final RegistrationHandle registerListener(String str, L1_2 callback) {
        if (!ListenerNames.reserved.contains(str)) {
            ConcurrentHashMap concurrentHashMap = this.listeners;
            // Only one listener may be registered under a non-empty name.
            if (!str.isEmpty()) {
                if (concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
                    return null;
                }
            }

            Object obj = null;
            if ("fiam".equals(str)) {
                L1_2 fiamListener = new L1_2(2, false);
                obj = fiamListener;
                fiamListener.n = callback;
                this.service.registerEventListener(new ListenerAdapter(0, fiamListener));
                // The hash set is assigned only after the listener has been passed to the hub.
                fiamListener.m = new HashSet<>();
            } else if ("clx".equals(str)) {
                ListenerHolder clxListener = new ListenerHolder(3, false);
                obj = clxListener;
                clxListener.callback = callback;
                this.service.registerEventListener(new ListenerAdapter(1, clxListener));
            }

            if (obj != null) {
                concurrentHashMap.put(str, obj);
                return new RegistrationHandle(6);
            }
        }
        return null;
    }
}
