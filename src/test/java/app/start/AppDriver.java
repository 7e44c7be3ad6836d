package app.start;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import app.health.VpnProtocol;

import com.drarirel.app.MainActivity;
import com.drarirel.app.R;

import java.time.Duration;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the real app under Robolectric as a device user and Android would: launches MainActivity, runs the
 * services it starts and the activities it starts for a result, moves the clock, reads and taps the screen.
 * Used by the start command (StartApp) and by the tests.
 */
public class AppDriver {
    /** Starts the backend replacement on 127.0.0.1 and points the app's settings at it. */
    public static BackendServer startBackend() throws java.io.IOException {
        BackendServer backend = BackendServer.start(0);
        String base = backend.baseUrl();
        System.setProperty("app.api.base", base);
        System.setProperty("app.doh.url", base + "/dns-query");
        System.setProperty("app.probe.url", base + "/cdn-cgi/trace");
        System.setProperty("app.ip.url", base + "/ip");
        return backend;
    }

    /** Installs the native stand-ins, gives the device the Google account of app.google.account, launches MainActivity. */
    public MainActivity launch() throws java.io.IOException {
        Application app = RuntimeEnvironment.getApplication();
        File nativeDir = new File(app.getFilesDir().getParentFile(), "native");
        app.getApplicationInfo().nativeLibraryDir = nativeDir.getPath();
        udp2raw.Udp2Raw.install(nativeDir);
        xray.XrayCore.install(nativeDir);
        if (providersOf != app) {
            // Android creates the manifest's content providers (Firebase's auto-init) as the process starts.
            providersOf = app;
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
        }
        String google = System.getProperty("app.google.account", "");
        if (!google.isEmpty()) {
            String[] parts = google.split(":", 2);
            Account account = new Account(parts[0], "com.google");
            Shadows.shadowOf(AccountManager.get(app)).addAccount(account);
            if (parts.length > 1) {
                AccountManager.get(app).setUserData(account, "displayName", parts[1]);
            }
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return controller.get();
    }

    /** Taps the clickable view with this text (else the first containing it); false when there is none. */
    public boolean tap(String text) {
        // A user taps what the screen shows now: pending recompositions run first.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View target = find(text);
        if (target != null) {
            target.performClick();
        }
        return target != null;
    }

    /** Types into the focused text field, else the first one; false when there is none. */
    public boolean type(String text) {
        EditText field = firstField(activity.findViewById(android.R.id.content));
        if (field != null) {
            field.requestFocus();
            field.setText(text);
        }
        return field != null;
    }

    public void back() {
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
    }

    /** Runs for up to ms until the screen shows this text; returns the screen. */
    public String waitFor(String text, long ms) throws InterruptedException {
        until(ms, () -> render().contains(text));
        return render();
    }

    /** Runs the app for up to ms until ok holds; returns ok. */
    public boolean until(long ms, BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            advance(100);
        }
        return ok.getAsBoolean();
    }

    /**
     * Launches, leaves the first start's sign-in card by its link as a user does and waits until Home shows its protocol
     * selector, which it leaves out while the server list refreshes; returns the screen.
     */
    public String openHome() throws java.io.IOException, InterruptedException {
        launch();
        String skip = activity.getString(R.string.welcome_continue_guest);
        waitFor(skip, 5000);
        tap(skip);
        return waitFor(VpnProtocol.WireGuard.name(), 10000);
    }

    /** The text of DrariRelService's status notification, null when none is shown. */
    public String statusNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        CharSequence text = shown == null ? null : shown.extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? null : text.toString();
    }

    /**
     * Runs until DrariRelService's notification says it has this server's tunnel. Home shows Connected once the
     * engine's route is healthy and the service takes the tunnel over after that: a Disconnect before then finds the
     * service's own connect still running.
     */
    public boolean untilServiceConnected(String server) throws InterruptedException {
        String connected = RuntimeEnvironment.getApplication().getString(R.string.vpn_notification_connected, server, "");
        return until(10000, () -> {
            String text = statusNotification();
            return text != null && text.startsWith(connected);
        });
    }

    /** Closes the activity and the services it left running. */
    public void quit() {
        controller.pause().stop().destroy();
        for (String name : new ArrayList<>(services.keySet())) {
            stopService(name);
        }
    }

    private static Application providersOf;
    public Activity activity;
    public ActivityController<MainActivity> controller;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** Runs the main looper and the clock for ms, in real time, so background work can answer. */
    public void advance(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            android();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android's part: started and stopped services, activities started for a result, other started activities. */
    @SuppressWarnings("unchecked")
    void android() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> controller = services.get(name);
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, controller);
                }
                controller.withIntent(intent).startCommand(0, ++startId);
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("(service " + name + " could not run: " + e + ")");
            }
        }
        while ((intent = Shadows.shadowOf(app).getNextStoppedService()) != null) {
            stopService(intent.getComponent() == null ? null : intent.getComponent().getClassName());
        }
        for (Map.Entry<String, ServiceController<? extends Service>> entry : new ArrayList<>(services.entrySet())) {
            if (Shadows.shadowOf(entry.getValue().get()).isStoppedBySelf()) {
                stopService(entry.getKey());
            }
        }
        List<Intent> answered = new ArrayList<>();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult forResult;
        while ((forResult = shadow.getNextStartedActivityForResult()) != null) {
            answered.add(forResult.intent);
            if (forResult.requestCode < 0) {
                opened(forResult.intent);
            } else {
                answer(shadow, forResult.intent);
            }
        }
        while ((intent = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            Intent started = intent;
            if (answered.stream().noneMatch(started::filterEquals)) {
                opened(intent);
            }
        }
    }

    private static void opened(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            System.out.println("(opened in the browser: " + intent.getData() + ")");
        } else {
            System.out.println("(the app opened " + intent + ")");
        }
    }

    void stopService(String name) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Runs an activity the app started for a result, if it is on the class path, and hands its result back. */
    private void answer(ShadowActivity shadow, Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // The permission dialog: the user allows.
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            names = names == null ? new String[0] : names;
            System.out.println("(the app asked for " + String.join(", ", names) + "; allowed)");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            shadow.receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return;
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity other = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowActivity otherShadow = Shadows.shadowOf(other);
            shadow.receiveResult(intent, otherShadow.getResultCode(), otherShadow.getResultIntent());
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A system screen (such as the VPN consent dialog): the user answers OK.
            System.out.println("(the app started " + intent + " for a result; the user answered OK)");
            shadow.receiveResult(intent, Activity.RESULT_OK, new Intent());
        }
    }

    /** Runs for up to ms and prints the screen whenever it changes from last. */
    public String settle(String last, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        String shown = last;
        do {
            advance(100);
            String now = render();
            if (!now.equals(shown)) {
                shown = print(now);
            }
        } while (System.currentTimeMillis() < end);
        return shown;
    }

    String print(String screen) {
        String text = screen == null ? render() : screen;
        System.out.println("----------------------------------------");
        System.out.print(text);
        System.out.println("----------------------------------------");
        return text;
    }

    /** The screen as text, one line per view: [tap] clickables, {field} text fields, [x]/[ ] switches. */
    public String render() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        render(activity.findViewById(android.R.id.content), 0, out);
        return out.toString();
    }

    private static void render(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String indent = "  ".repeat(Math.min(depth, 12));
        if (view instanceof EditText) {
            out.append(indent).append("{").append(((EditText) view).getText()).append("}\n");
        } else if (view instanceof CompoundButton) {
            CompoundButton toggle = (CompoundButton) view;
            out.append(indent).append(toggle.isChecked() ? "[x] " : "[ ] ").append(toggle.getText()).append(view.isEnabled() ? "" : " (disabled)").append("\n");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (view instanceof Button || view.hasOnClickListeners()) {
                out.append(indent).append("[").append(text).append("]").append(view.isEnabled() ? "" : " (disabled)").append("\n");
            } else if (text != null && text.length() > 0) {
                out.append(indent).append(text).append("\n");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int inner = depth;
            if (view.hasOnClickListeners() && view.isClickable()) {
                out.append(indent).append("[").append(view.getContentDescription()).append("]\n");
                inner++;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                render(group.getChildAt(i), inner, out);
            }
        }
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String label(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        return String.valueOf(view.getContentDescription());
    }

    /** The clickable view whose text is the given text; else the first whose text contains it. */
    public View find(String text) {
        List<View> views = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), views);
        for (View view : new ArrayList<>(views)) {
            // An open dialog takes the taps, as Android's does: only the last one's views are looked at.
            if (view.getTag() instanceof compose.Node && ((compose.Node) view.getTag()).modal) {
                views.clear();
                collect(view, views);
            }
        }
        View partial = null;
        for (View view : views) {
            boolean clickable = view instanceof CompoundButton || view.hasOnClickListeners() && view.isClickable();
            if (!clickable || !view.isEnabled()) {
                continue;
            }
            String label = label(view).trim();
            if (label.equalsIgnoreCase(text)) {
                return view;
            }
            if (partial == null && label.toLowerCase().contains(text.toLowerCase())) {
                partial = view;
            }
        }
        return partial;
    }

    static EditText firstField(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        EditText first = null;
        for (View v : views) {
            if (v instanceof EditText) {
                if (v.isFocused()) {
                    return (EditText) v;
                }
                if (first == null) {
                    first = (EditText) v;
                }
            }
        }
        return first;
    }

}
