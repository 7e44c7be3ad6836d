/*
 * Draws the home screen from HomeViewModel's flows. Each flow is collected into a state, and the
 * subtitle is picked from the countdown, the pending text or the uptime. The result goes to
 * HomeContent. The uptime ticker, the consent and notification wiring, and the server picker each
 * sit in their own group, so they can appear or vanish without moving the slots around them.
 */
package app.home;

import android.content.Context;

import app.api.RequestFunction;
import app.health.ConnectionState;
import app.health.HealthLevel;
import app.settings.SignInResultHandler;
import app.ui.components.UnitsKt;

import com.drarirel.app.MainActivity;
import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The home screen the navigation host shows: collects HomeViewModel's flows into the states that
 * HomeContent reads, runs the uptime ticker and the notification-permission request, and shows
 * the server picker while it is open.
 */
public final class HomeScreen {
    /**
     * A fixed 5000 ms value handed to HomeContent beside the time of the last health check.
     */
    private static final long HEALTH_TIMEOUT_MS = 5_000L;

    public static void homeScreen(HomeViewModel viewModel, X3.a_2 onPremium, X3.a_2 onSettings, H.o_2 composer, int changed) {
        Context context = (Context) composer.k(app.ui.input.T_2.b);
        H.b0_2 uiState = Ui.collect(composer, viewModel.getUiState(), null);
        Object pending = Ui.collect(composer, viewModel.getPendingAction(), null).getValue();
        List servers = (List) Ui.collect(composer, viewModel.getServers(), null).getValue();
        String selectedId = (String) Ui.collect(composer, viewModel.selectedServerId, null).getValue();
        Ui.collect(composer, viewModel.noServerSelected, null);
        H.b0_2 isRefreshing = Ui.collect(composer, viewModel.isRefreshing(), null);
        // Boolean.TRUE.equals treats a null value as closed.
        boolean pickerOpen = Boolean.TRUE.equals(Ui.collect(composer, viewModel.isDialogVisible(), null).getValue());
        Object publicIp = Ui.collect(composer, viewModel.getPublicIp(), null).getValue();
        Object serverName = Ui.collect(composer, viewModel.getConnectedServerName(), null).getValue();
        Long since = (Long) Ui.collect(composer, viewModel.getConnectedSinceEpochMs(), null).getValue();

        // The uptime ticker runs while a connect time is known.
        H.b0_2 sinceState = (H.b0_2) composer.remember("since", () -> new H.b0_2(null));
        H.b0_2 nowState = (H.b0_2) composer.remember("now", () -> new H.b0_2(System.currentTimeMillis()));
        // The remembered state is written only when the connect time actually changed.
        if (!java.util.Objects.equals(sinceState.getValue(), since)) {
            sinceState.setValue(since);
        }
        // Conditional parts sit in their own groups so the slots after them keep their places.
        composer.Q(-1201);
        if (since != null) {
            // The ticker is given sinceState and nowState; the subtitle's uptime is computed from
            // nowState minus since.
            UptimeTicker ticker = new UptimeTicker((androidx.compose.runtime.MutableState) sinceState, (androidx.compose.runtime.MutableState) nowState);
            // since is the launch key, so each new connect time is passed to a fresh launch.
            composer.launch(since, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> ticker.tick((Continuation) cont));
        }
        composer.p(false);

        c.e_2 consentLauncher = null;
        composer.Q(-1202);
        // Only a MainActivity context supplies the launchers; otherwise consentLauncher stays null
        // and HomeContent receives null.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            consentLauncher = activity.vpnConsentLauncher;
            // Set on every composition, so the activity's consent result always reaches a handler
            // bound to the current view model.
            activity.vpnConsentResult = new SignInResultHandler(2, viewModel);
            // Asks for POST_NOTIFICATIONS once, from the main UI.
            composer.launch("notifications", new NotificationPermissionRequest(context, activity.notificationLauncher, null));
        }
        composer.p(false);

        HomeUiState state = (HomeUiState) uiState.getValue();
        boolean connected = state.connection == ConnectionState.Connected;
        String subtitle = null;
        // A running reconnect countdown goes before the pending text, which reconnect sets first.
        if (state.reconnectCountdownSec != null) {
            subtitle = context.getString(R.string.reconnect_countdown, state.reconnectCountdownSec);
        } else if (pending != null) {
            subtitle = (String) pending;
        } else if (connected && since != null) {
            // Clamped at zero, so a clock behind since shows 00:00:00. For example, 3 725 000 ms
            // gives 3725 s, which prints as 01:02:05.
            long seconds = Math.max(0L, ((Long) nowState.getValue() - since) / 1000L);
            // Hours are not wrapped, so 90 000 s prints as 25:00:00; Locale.US keeps the digits
            // ASCII.
            subtitle = String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            if (publicIp != null) {
                // The public IP is added only to the uptime text, never to the countdown or
                // pending text.
                subtitle = subtitle + " · " + publicIp;
            }
        }
        // checking is true only while connected with no health result yet; statusText is the
        // level's name once one is known, else null.
        boolean checking = connected && state.tunnelHealth == HealthLevel.Unknown;
        String statusText = state.tunnelHealth != HealthLevel.Unknown ? state.tunnelHealth.name() : null;
        new HomeContent(onPremium, onSettings, viewModel, context, uiState, consentLauncher, context.getString(R.string.app_name),
                viewModel.getSelectedServerInfo(), new H.b0_2(subtitle), new H.b0_2(serverName), new H.b0_2(checking),
                new H.b0_2(statusText), new H.b0_2(state.lastHealthCheckMs), new H.b0_2(HEALTH_TIMEOUT_MS), isRefreshing).l(composer, 0);

        composer.Q(-1203);
        if (pickerOpen) {
            // Picking a server selects it and closes the picker in one step.
            kotlin.jvm.functions.Function1<Object, Object> onSelect = id -> {
                viewModel.selectServer((String) id);
                viewModel.showServerPicker(false);
                return kotlin.Unit.INSTANCE;
            };
            // The server list is copied, and a null list becomes an empty picker.
            ArrayList items = new ArrayList(servers == null ? new ArrayList() : servers);
            X3.e_2 content = (c, flags) -> {
                // RequestFunction builds the rows from the copied list; it also gets the selected
                // id and onSelect.
                Ui.lazyColumn(c, null, new RequestFunction(items, selectedId, onSelect));
                UnitsKt.labelButton((H.o_2) c, Ui.string(c, R.string.close), (X3.a_2) () -> {
                    viewModel.showServerPicker(false);
                    return kotlin.Unit.INSTANCE;
                }, true);
                return kotlin.Unit.INSTANCE;
            };
            Ui.dialog(composer, null, content);
        }
        composer.p(false);
    }
}
