// Stand-in for the Firebase measurement service under its minified name: it keeps in memory the events, user properties,
// conditional properties and listeners handed to it, where the app and tests read them back; nothing leaves the machine.
package u2;

import android.content.Context;
import android.os.Bundle;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsService;
import app.analytics.H0_2;
import app.analytics.Timers;
import app.analytics.Y_2;
import com.google.android.gms.internal.measurement.h0_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class k0_2 extends AnalyticsService {
    /** One logged event as the service received it. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        Event(String origin, String name, Bundle params, long timestampMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }
    }

    /** The clock (the code reads the time from System itself). */
    public final Object y = new Object();
    public final Context context;
    public final Timers timers = new Timers();
    public final Y_2 prefs = new Y_2();
    public final H0_2 eventLogger;
    public boolean enabled = true;
    public String gmpAppId;
    public String currentScreenName;
    public String currentScreenClass;
    public Bundle defaultEventParameters;
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final List<h0_2> listeners = new ArrayList<>();
    private String appInstanceId;

    public k0_2(Context context) {
        this.context = context;
        this.logger = new AnalyticsLogger(this);
        this.eventLogger = new H0_2(this);
    }

    @Override
    public Object getClock() {
        return y;
    }

    @Override
    public Timers getTimers() {
        return timers;
    }

    /** Whether measurement is enabled. */
    public final boolean i() {
        return enabled;
    }

    /** The service's session helper. */
    public final k0_2 n() {
        return this;
    }

    /** Re-reads the session settings: the stand-in has none to read. */
    public final void r() {}

    public final synchronized String appInstanceId() {
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString().replace("-", "");
        }
        return appInstanceId;
    }

    /** The current session id, or null when no session has started. */
    public final Long sessionId() {
        long id = prefs.C.a();
        return id == 0L ? null : id;
    }

    public final void registerOnMeasurementEventListener(h0_2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Nothing is checked or dropped here: enabled is not read and names and parameters are not
     * limited, unlike the real service, which stops collecting while analytics collection is
     * disabled.
     */
    public final void logEvent(String origin, String name, Bundle params, long timestampMillis) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new Event(origin, name, copy, timestampMillis));
        }
        List<h0_2> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        for (h0_2 listener : targets) {
            listener.a(origin, name, copy, timestampMillis);
        }
    }

    /**
     * Origin and timestampMillis are ignored here, and only the latest value for each name is
     * kept; the real service stores the time at which each property was set.
     */
    public final synchronized void setUserProperty(String origin, String name, Object value, long timestampMillis) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public final synchronized Bundle userProperties(String prefix, boolean includeInternal) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String key = entry.getKey();
            if ((prefix != null && !key.startsWith(prefix)) || (!includeInternal && key.startsWith("_"))) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else bundle.putString(key, String.valueOf(value));
        }
        return bundle;
    }

    /**
     * The bundle is only stored and never triggered, timed out or expired here, unlike the real
     * service, which sets the property when its trigger event is logged.
     */
    public final synchronized void setConditionalUserProperty(String origin, String name, Bundle params) {
        Bundle property = params == null ? new Bundle() : new Bundle(params);
        property.putString("origin", origin);
        property.putString("name", name);
        conditionalProperties.add(property);
    }

    public final synchronized ArrayList<Bundle> conditionalUserProperties(String origin, String name) {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if ((origin == null || origin.equals(property.getString("origin"))) && (name == null || name.equals(property.getString("name")))) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    public final synchronized void resetAnalyticsData() {
        synchronized (events) {
            events.clear();
        }
        userProperties.clear();
        conditionalProperties.clear();
        appInstanceId = null;
    }
}
