/*
 * Registers listeners for two known names, fiam and clx. Each new listener is wired into the
 * AppEventHub through a ListenerAdapter, stored by name, and answered with a RegistrationHandle.
 * Any other name, a reserved name, or a name already held yields null.
 */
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

public final class EventListenerRegistry implements ListenerRegistry {
    public static volatile EventListenerRegistry instance;
    public final AppEventHub eventHub;
    public final ConcurrentHashMap listeners;

    public EventListenerRegistry(AppEventHub appEventHub) {
        // A null hub fails here with NullPointerException rather than later inside
        // registerListener.
        Intrinsics.checkNotNull(appEventHub);
        this.eventHub = appEventHub;
        this.listeners = new ConcurrentHashMap();
    }

    public final RegistrationHandle registerListener(String name, L1_2 callback) {
        if (!ListenerNames.reserved.contains(name)) {
            // Only one listener may be registered under a non-empty name.
            if (!name.isEmpty()) {
                // A name that is already mapped returns null and leaves the first registration in
                // place. An empty name passes this check but matches neither branch below, so it
                // also ends in null.
                if (this.listeners.containsKey(name) && this.listeners.get(name) != null) {
                    return null;
                }
            }

            Object listener = null;
            if ("fiam".equals(name)) {
                L1_2 fiamListener = new L1_2(2, false);
                listener = fiamListener;
                fiamListener.n = callback;
                this.eventHub.registerEventListener(new ListenerAdapter(0, fiamListener));
                fiamListener.m = new HashSet<>();
            } else if ("clx".equals(name)) {
                ListenerHolder clxListener = new ListenerHolder(3, false);
                listener = clxListener;
                clxListener.callback = callback;
                this.eventHub.registerEventListener(new ListenerAdapter(1, clxListener));
            }

            if (listener != null) {
                // The map entry is added only after the hub registration, and both names return
                // the same RegistrationHandle(6).
                this.listeners.put(name, listener);
                return new RegistrationHandle(6);
            }
        }
        return null;
    }
}
