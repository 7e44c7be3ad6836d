/*
 * Builds the home screen as one scrolling column each time l runs, reading the current HomeUiState
 * from $uiState and the other b0_2 holders for subtitle, server name, checking and refreshing
 * flags, status text and health timings. From top to bottom it places the connection hero, the
 * status text, an optional message or hint, then either the server row or the connect button, the
 * health row, an optional battery section, the server card, the smart-mode toggle, the protocol
 * selector and a help link. A Failed connection whose last error matches a transient marker is
 * displayed as Reconnecting in the hero, the status text and the row-or-button choice. The toggle,
 * selector and help link read the raw connection instead. Click callbacks capture the viewModel,
 * context, permission launcher or state holder, are stored in the composer, and are rebuilt only
 * when their change checks are true or nothing is stored yet.
 */
package app.home;

import B0.J_2;

import E.A0_2;
import E.G0_2;
import E.H0_2;

import H.V_2;
import H.Y0_2;
import H.b0_2;
import H.m0_2;

import android.content.Context;

import app.attribution.future.ProtocolSelector;
import app.attribution.future.SetFactory;
import app.common.HomeClickAction;
import app.di.KeyHandlerFunction;
import app.health.ConnectionState;
import app.health.VpnProtocol;
import app.server.ServerInfo;
import app.ui.components.HealthRowKt;
import app.ui.components.UnitsKt;
import app.ui.layout.Modifiers;
import app.ui.rows.ServerRow;
import app.ui.smart.SmartModeToggle;
import app.ui.status.ConnectionStatus;
import app.ui.theme.AppColors;
import app.util.KotlinUtils;

import com.google.android.gms.internal.measurement.N_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Every input is a final field set once by the constructor. The b0_2 fields are read with
 * getValue() while the layout is built, so each pass reflects their contents at that moment rather
 * than at construction.
 */
public final class HomeContent implements X3.e_2 {
    public final X3.a_2 $onPrimaryClick;
    public final X3.a_2 $onSecondaryClick;
    public final HomeViewModel $viewModel;
    public final Context $context;
    public final b0_2 $uiState;
    public final c.e_2 $permissionLauncher;
    public final String $title;
    /**
     * May be null. In that case the server card gets the globe flag, a null ping and online set to
     * true, and its label falls back to $serverName or a string resource.
     */
    public final ServerInfo $selectedServer;
    public final b0_2 $subtitle;
    public final b0_2 $serverName;
    public final b0_2 $isChecking;
    public final b0_2 $statusText;
    public final b0_2 $healthCheckMs;
    public final b0_2 $healthTimeoutMs;
    public final b0_2 $isRefreshing;

    public HomeContent(X3.a_2 onPrimaryClick, X3.a_2 onSecondaryClick, HomeViewModel homeViewModel, Context context, b0_2 uiState, c.e_2 permissionLauncher, String title, ServerInfo selectedServer, b0_2 subtitle, b0_2 serverName, b0_2 isChecking, b0_2 statusText, b0_2 healthCheckMs, b0_2 healthTimeoutMs, b0_2 isRefreshing) {
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$viewModel = homeViewModel;
        this.$context = context;
        this.$uiState = uiState;
        this.$permissionLauncher = permissionLauncher;
        this.$title = title;
        this.$selectedServer = selectedServer;
        this.$subtitle = subtitle;
        this.$serverName = serverName;
        this.$isChecking = isChecking;
        this.$statusText = statusText;
        this.$healthCheckMs = healthCheckMs;
        this.$healthTimeoutMs = healthTimeoutMs;
        this.$isRefreshing = isRefreshing;
    }

    @Override
    public final Object l(Object composer, Object obj) {
        H.o_2 composer2 = (H.o_2) composer;
        // When the low two bits of the flag value equal 2 and x() returns true, none of the layout
        // below is built and only L() runs.
        if ((((Number) obj).intValue() & 3) == 2 && composer2.x()) {
            composer2.L();
        } else {
            // The outer column's modifier adds vertical scrolling backed by the state from
            // Modifiers.rememberSavedState. Every child emitted below sits inside this column
            // until the final p(true).
            T.o_2 modifierVerticalScroll = Modifiers.verticalScroll(q.e_2.e(androidx.compose.foundation.layout.c_2.b), Modifiers.rememberSavedState(composer2));
            T.e_2 centerHorizontally = T.b_2.y;
            q.v_2 measurePolicyColumnMeasurePolicy = q.t_2.a(q.l_2.c, centerHorizontally, composer2, 48);
            // The node setup runs in a fixed order: read the key hash and locals, create or reuse
            // the node, then write the measure policy, locals, key hash and materialized modifier.
            // The two boxes further down repeat the same sequence.
            int compositeKeyHash = composer2.P_3;
            m0_2 compositionLocalMap = composer2.m();
            T.o_2 modifierMaterializeModifier = T.a_2.d(composer2, modifierVerticalScroll);
            s0.n_2 constructor = s0.i_2.b;
            composer2.U();
            if (composer2.O) {
                composer2.l(constructor);
            } else {
                composer2.d0();
            }
            H.d_2.O(composer2, s0.i_2.e, measurePolicyColumnMeasurePolicy);
            H.d_2.O(composer2, s0.i_2.d, compositionLocalMap);
            s0.h_2 setCompositeKeyHash = s0.i_2.f;
            if (composer2.O || !Y3.h_2.a(composer2.G(), compositeKeyHash)) {
                N_2.n(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            H.d_2.O(composer2, s0.i_2.c, modifierMaterializeModifier);
            final b0_2 state = this.$uiState;
            // Only the remap uses this single snapshot. Later sections call state.getValue() again
            // at each use.
            HomeUiState currentState = (HomeUiState) state.getValue();
            ConnectionState connectionState = currentState.connection;
            ConnectionState failed = ConnectionState.Failed;
            // Transient network failures are shown as reconnecting instead of failed.
            if (connectionState == failed) {
                String lastError = currentState.debugInfo.lastError;
                // Locale.US keeps the lowercasing independent of the device language, so the
                // lowercase markers below compare the same way everywhere. A null lastError
                // becomes the empty string before any marker check.
                String lowerCase = lastError != null ? lastError.toLowerCase(Locale.US) : null;
                if (lowerCase == null) {
                    lowerCase = "";
                }
                if (!g4.g_2.d0(lowerCase)) {
                    // The list holds twelve markers. The loop stops at the first one for which
                    // g4.g_2.V returns true and switches the local copy to Reconnecting. A Failed
                    // state with no match stays Failed, and any other state passes through
                    // unchanged.
                    Iterable transientErrors = (Iterable) L3.n_2.C(new String[]{"403", "502", "503", "504", "525", "526", "cloudflare", "timeout", "timed out", "unable to connect", "i/o", "connection reset"});
                    if (!(transientErrors instanceof Collection) || !((Collection) transientErrors).isEmpty()) {
                        Iterator it = transientErrors.iterator();
                        while (it.hasNext()) {
                            if (g4.g_2.V(lowerCase, (String) it.next(), false)) {
                                connectionState = ConnectionState.Reconnecting;
                                break;
                            }
                        }
                    }
                }
            }
            // displayedState is the state as displayed. The Connected branch and the button
            // below use it, while the smart toggle, protocol selector and help link read the raw
            // connection.
            ConnectionState displayedState = connectionState;
            // Both click lambdas come straight from the constructor. Because the hero gets
            // displayedState, a remapped failure renders here as Reconnecting.
            UnitsKt.connectionHero(displayedState, ((HomeUiState) state.getValue()).preparingConfig, this.$onPrimaryClick, this.$onSecondaryClick, null, composer2, 0);
            T.l_2 companion = T.l_2.a;
            // smallSpacing (8) is reused for the spacer above the help link and as the second
            // padding argument inside it.
            float smallSpacing = 8;
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, smallSpacing));
            ConnectionStatus.text(displayedState, ((HomeUiState) state.getValue()).preparingConfig, (String) this.$subtitle.getValue(), androidx.compose.foundation.layout.a_2.e(companion, 24, 0.0F, 2), composer2, 3072);
            HomeUiState errorState = (HomeUiState) state.getValue();
            // The message id is chosen in priority order. An explicit errorMessageRes wins unless
            // it is one of the eight ids in the set, in which case no message box appears at all.
            // With no explicit id, a raw Failed connection that matches none of the markers gets
            // the id 2131492925. Every other case shows nothing. Example: an errorMessageRes
            // outside the set is shown even while the connection is Failed, and the marker test is
            // never reached.
            Number errorRes = errorState.errorMessageRes;
            Number messageRes;
            if (errorRes != null) {
                int errorResId = errorRes.intValue();
                if (!SetFactory.setOf(new Integer[]{2131492913, 2131492914, 2131492915, 2131492926, 2131492925, 2131492921, 2131492916, 2131492918}).contains(errorResId)) {
                    messageRes = errorResId;
                } else {
                    messageRes = null;
                }
            } else if (errorState.connection == failed) {
                String lastError2 = errorState.debugInfo.lastError;
                String lowerCase2 = lastError2 != null ? lastError2.toLowerCase(Locale.US) : null;
                if (lowerCase2 == null) {
                    lowerCase2 = "";
                }
                // The same markers as the remap list above: an error shown as reconnecting gets
                // no generic message.
                if (!g4.g_2.V(lowerCase2, "403", false) && !g4.g_2.V(lowerCase2, "502", false) && !g4.g_2.V(lowerCase2, "503", false)
                        && !g4.g_2.V(lowerCase2, "504", false) && !g4.g_2.V(lowerCase2, "525", false) && !g4.g_2.V(lowerCase2, "526", false)
                        && !g4.g_2.V(lowerCase2, "cloudflare", false) && !g4.g_2.V(lowerCase2, "timeout", false)
                        && !g4.g_2.V(lowerCase2, "timed out", false) && !g4.g_2.V(lowerCase2, "i/o", false)
                        && !g4.g_2.V(lowerCase2, "connection reset", false) && !g4.g_2.V(lowerCase2, "unable to connect", false)) {
                    messageRes = 2131492925;
                } else {
                    messageRes = null;
                }
            } else {
                messageRes = null;
            }
            composer2.Q(780850702);
            // The message box and its 12 spacer are emitted only when an id was chosen above.
            if (messageRes != null) {
                int messageResId = messageRes.intValue();
                q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, 12));
                String message = KotlinUtils.stringResource(messageResId, composer2);
                Y0_2 colorSchemeLocal = E.y_2.a;
                // The text color, the background (passed through a0.w_2.b with 0.09) and the
                // outline (with 0.22) all start from the same scheme field w.
                long messageColor = ((E.w_2) composer2.k(colorSchemeLocal)).w;
                long fontSize = UnitsKt.sp(13);
                T.o_2 modifierPadding = androidx.compose.foundation.layout.a_2.e(companion, 22, 0.0F, 2);
                float cornerRadius = 16;
                // The 22-padded modifier is clipped with cornerRadius 16. The same
                // v.e_2.a(cornerRadius) shape is then given to a4.a_2.h, so the fill and the
                // outline share one outline shape. The inner padding is 14 by 10.
                T.o_2 modifierBackground = androidx.compose.foundation.a_2.b(SetFactory.clip(modifierPadding, v.e_2.a(cornerRadius)),
                        a0.w_2.b(((E.w_2) composer2.k(colorSchemeLocal)).w, 0.09F), a0.q_2.a);
                A0_2.b(message,
                        androidx.compose.foundation.layout.a_2.d(a4.a_2.h(1, a0.w_2.b(((E.w_2) composer2.k(colorSchemeLocal)).w, 0.22F),
                        modifierBackground, v.e_2.a(cornerRadius)), 14, 10), messageColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer2, 3072, 0, 131056);
            }
            composer2.p(false);
            composer2.Q(780876499);
            // Unlike the marker checks, this call passes true as the third argument. When it
            // returns true for "local fallback" in handshakeState, a hint in typography o and
            // scheme color s appears below a 4 spacer.
            if (g4.g_2.V(((HomeUiState) state.getValue()).debugInfo.handshakeState, "local fallback", true)) {
                q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, 4));
                String hint = KotlinUtils.stringResource(2131492928, composer2);
                J_2 textStyle = ((G0_2) composer2.k(H0_2.a)).o;
                A0_2.b(hint, null, ((E.w_2) composer2.k(E.y_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer2, 0, 0, 65530);
            }
            composer2.p(false);
            float f3 = 12;
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, f3));
            ConnectionState connected = ConnectionState.Connected;
            T.g_2 boxAlignment = T.b_2.l;
            V_2 empty = H.k_2.a;
            HomeViewModel viewModel = this.$viewModel;
            String title = this.$title;
            Context context = this.$context;
            // The branch is chosen on displayedState, so a failure remapped to Reconnecting shows
            // the connect button rather than the server row. The Connected branch wraps the server
            // row in a clickable box whose callback is HomeCommand built with 0.
            if (displayedState == connected) {
                composer2.Q(-1562133205);
                composer2.Q(780896649);
                // The bitwise | makes both h calls run on every pass instead of stopping at the
                // first true result.
                boolean changed = composer2.h(viewModel) | composer2.h(context);
                Object cached = composer2.G();
                if (changed || cached == empty) {
                    cached = new HomeCommand(viewModel, context, 0);
                    composer2.a0(cached);
                }
                X3.a_2 onRowClick = (X3.a_2) cached;
                composer2.p(false);
                T.o_2 modifierClickable = androidx.compose.foundation.a_2.e(companion, false, null, onRowClick, 7);
                q0.G_2 boxMeasurePolicy = q.p_2.e(boxAlignment, false);
                int compositeKeyHash2 = composer2.P_3;
                m0_2 compositionLocalMap2 = composer2.m();
                T.o_2 modifierMaterializeModifier2 = T.a_2.d(composer2, modifierClickable);
                s0.n_2 constructor2 = s0.i_2.b;
                composer2.U();
                if (composer2.O) {
                    composer2.l(constructor2);
                } else {
                    composer2.d0();
                }
                H.d_2.O(composer2, s0.i_2.e, boxMeasurePolicy);
                H.d_2.O(composer2, s0.i_2.d, compositionLocalMap2);
                s0.h_2 setCompositeKeyHash2 = s0.i_2.f;
                if (composer2.O || !Y3.h_2.a(composer2.G(), compositeKeyHash2)) {
                    N_2.n(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash2);
                }
                H.d_2.O(composer2, s0.i_2.c, modifierMaterializeModifier2);
                String strValue = (String) this.$serverName.getValue();
                // A null server name is shown as an empty string in the row.
                ServerRow.serverRow(title, strValue == null ? "" : strValue, null, composer2, 0);
                composer2.p(true);
                composer2.p(false);
            } else {
                composer2.Q(-1561623937);
                boolean preparingConfig2 = ((HomeUiState) state.getValue()).preparingConfig;
                composer2.Q(780913954);
                // The connect callback captures the state holder itself, not a HomeUiState value.
                // It is rebuilt when any of the checks on state, context, viewModel or
                // permissionLauncher is true.
                boolean changed = composer2.f(state) | composer2.h(context) | composer2.h(viewModel);
                c.e_2 permissionLauncher = this.$permissionLauncher;
                boolean changedAll = changed | composer2.h(permissionLauncher);
                Object cached = composer2.G();
                if (changedAll || cached == empty) {
                    cached = new VpnConnectAction(context, viewModel, permissionLauncher, state);
                    composer2.a0(cached);
                }
                X3.a_2 onConnectClick = (X3.a_2) cached;
                composer2.p(false);
                Modifiers.connectionButton(displayedState, preparingConfig2, onConnectClick, null, composer2, 0);
                composer2.p(false);
            }
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, f3));
            String strD;
            // The status text is chosen in priority order: while checking, resource 2131492944;
            // otherwise a non-null statusText; otherwise resource 2131492945. The null fallback
            // inside the second branch applies only if statusText changes between its two reads.
            if ((Boolean) this.$isChecking.getValue()) {
                composer2.Q(780942353);
                strD = KotlinUtils.stringResource(2131492944, composer2);
                composer2.p(false);
            } else if ((String) this.$statusText.getValue() != null) {
                composer2.Q(-1560508123);
                strD = (String) this.$statusText.getValue();
                if (strD == null) {
                    strD = KotlinUtils.stringResource(2131492945, composer2);
                }
                composer2.p(false);
            } else {
                composer2.Q(780947632);
                strD = KotlinUtils.stringResource(2131492945, composer2);
                composer2.p(false);
            }
            // The cast narrows the long to int, so a value above Integer.MAX_VALUE wraps. A null
            // latency stays null and reaches healthRow as null.
            Long healthLatencyMs = ((HomeUiState) state.getValue()).healthLatencyMs;
            HealthRowKt.healthRow(title, strD, healthLatencyMs != null ? Integer.valueOf((int) healthLatencyMs.longValue()) : null, ((Number) this.$healthCheckMs.getValue()).longValue(), ((Number) this.$healthTimeoutMs.getValue()).longValue(), null, composer2, 0);
            composer2.Q(780955073);
            // The battery section and its 10 spacer exist only while batteryWarning.visible is
            // true. BatteryWarningScreen gets the same context, viewModel and state holder.
            if (((HomeUiState) state.getValue()).batteryWarning.visible) {
                q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, 10));
                KotlinUtils.section(P.g_2.b(639855061, new BatteryWarningScreen(context, viewModel, state), composer2), composer2, 6);
            }
            composer2.p(false);
            float spacing3 = 10;
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, spacing3));
            ServerInfo serverInfo = this.$selectedServer;
            String flag;
            // Only ASCII A to Z survive the filter, because '[' is the character right after 'Z'.
            // Example: "de" becomes "DE", and each letter becomes 127462 plus its distance from
            // 'A' (3 and 4). Any other count of letters, for example "ABC" or "1", leaves flag as
            // the raw countryCode.
            if (serverInfo != null) {
                flag = serverInfo.countryCode;
                String upperCase = flag.toUpperCase(Locale.US);
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < upperCase.length(); index++) {
                    char cCharAt = upperCase.charAt(index);
                    if ('A' <= cCharAt && cCharAt < '[') {
                        sb.append(cCharAt);
                    }
                }
                String string = sb.toString();
                // Two letters become a flag emoji made of regional indicator symbols.
                if (string.length() == 2) {
                    StringBuilder sb2 = new StringBuilder();
                    // Each regional indicator lies above U+FFFF, so toChars yields a surrogate
                    // pair, and the finished flag string is four chars long.
                    for (char ch : Character.toChars(string.charAt(0) - 'A' + 127462)) {
                        sb2.append(ch);
                    }
                    String string2 = sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    for (char ch : Character.toChars(string.charAt(1) - 'A' + 127462)) {
                        sb3.append(ch);
                    }
                    flag = string2.concat(sb3.toString());
                }
            } else {
                flag = "🌐";
            }
            String value = (String) this.$serverName.getValue();
            // The label is chosen in priority order: $serverName, then "countryCode · city" from
            // the selected server, then resource 2131492983 when both are missing.
            String str3 = value != null ? value : serverInfo != null ? serverInfo.countryCode + " · " + serverInfo.city : null;
            composer2.Q(780979914);
            String serverLabel = str3 == null ? KotlinUtils.stringResource(2131492983, composer2) : str3;
            composer2.p(false);
            String serverStatus;
            // While refreshing, the status is 2131492984. Otherwise an online server gets
            // 2131492977 and an offline one 2131492976. With no server selected, the status falls
            // back to 2131492984 as well.
            if ((Boolean) this.$isRefreshing.getValue()) {
                composer2.Q(780986392);
                serverStatus = KotlinUtils.stringResource(2131492984, composer2);
                composer2.p(false);
            } else {
                composer2.Q(-1559146634);
                composer2.Q(780989384);
                if (serverInfo == null) {
                    serverStatus = null;
                } else {
                    if (serverInfo.online) {
                        composer2.Q(655953650);
                        serverStatus = KotlinUtils.stringResource(2131492977, composer2);
                    } else {
                        composer2.Q(655955219);
                        serverStatus = KotlinUtils.stringResource(2131492976, composer2);
                    }
                    composer2.p(false);
                }
                composer2.p(false);
                if (serverStatus == null) {
                    serverStatus = KotlinUtils.stringResource(2131492984, composer2);
                }
                composer2.p(false);
            }
            Integer ping = serverInfo != null ? serverInfo.ping : null;
            // With no server selected, the card gets a null ping and is treated as online.
            boolean online = serverInfo != null ? serverInfo.online : true;
            composer2.Q(781001459);
            // Cached once with no keys, so the same callback (opening the picker) survives every pass.
            Object cachedServerClick = composer2.G();
            if (cachedServerClick == empty) {
                cachedServerClick = new HomeClickAction(8, viewModel);
                composer2.a0(cachedServerClick);
            }
            X3.a_2 onServerClick = (X3.a_2) cachedServerClick;
            composer2.p(false);
            // The card receives the derived flag, label, status, ping and online values, plus the
            // stored picker callback.
            SetFactory.serverCard(flag, serverLabel, serverStatus, ping, online, onServerClick, null, composer2, 1769472);
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, f3));
            boolean preparing = ((HomeUiState) state.getValue()).preparingConfig;
            ConnectionState disconnected = ConnectionState.Disconnected;
            boolean smartModeEnabled;
            // The toggle is enabled only when preparingConfig is false and the raw connection is
            // Disconnected or Failed. Example: a Failed state shown as Reconnecting still enables
            // it, because this check uses the raw value. Any other state, or preparingConfig true,
            // disables it.
            if (!preparing) {
                ConnectionState current = ((HomeUiState) state.getValue()).connection;
                smartModeEnabled = current == disconnected || current == failed;
            } else {
                smartModeEnabled = false;
            }
            boolean refreshing = (Boolean) this.$isRefreshing.getValue();
            composer2.Q(781010437);
            boolean changedSmart = composer2.h(viewModel);
            Object cachedSmart = composer2.G();
            if (changedSmart || cachedSmart == empty) {
                // The descriptor "(Z)V" names HomeViewModel.onSmartModeToggled as taking one
                // boolean and returning void. The stored reference is rebuilt only when the check
                // on viewModel is true.
                cachedSmart = new KeyHandlerFunction(1, viewModel, HomeViewModel.class, "onSmartModeToggled", "onSmartModeToggled(Z)V", 0, 4);
                composer2.a0(cachedSmart);
            }
            Y3.f_2 onSmartModeToggled = (Y3.f_2) cachedSmart;
            composer2.p(false);
            SmartModeToggle.toggle(smartModeEnabled, refreshing, (X3.c_2) onSmartModeToggled, null, composer2, 0);
            composer2.Q(781012598);
            // The selector and its spacer are left out entirely while refreshing. Its enabled flag
            // repeats the toggle's rule using fresh reads of state.
            if (!((Boolean) this.$isRefreshing.getValue())) {
                q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, spacing3));
                VpnProtocol selectedProtocol = ((HomeUiState) state.getValue()).selectedProtocol;
                boolean protocolEnabled;
                if (!((HomeUiState) state.getValue()).preparingConfig) {
                    ConnectionState current = ((HomeUiState) state.getValue()).connection;
                    protocolEnabled = current == disconnected || current == failed;
                } else {
                    protocolEnabled = false;
                }
                composer2.Q(781020997);
                boolean changedProtocol = composer2.h(viewModel);
                Object cachedProtocol = composer2.G();
                if (changedProtocol || cachedProtocol == empty) {
                    // This reference targets onSelectedProtocol's counterpart onProtocolSelected,
                    // whose descriptor takes one VpnProtocol and returns void. It is cached the
                    // same way as the smart-mode reference.
                    cachedProtocol = new KeyHandlerFunction(1, viewModel, HomeViewModel.class, "onProtocolSelected", "onProtocolSelected(Lcom/drarirel/app/vpn/VpnProtocol;)V", 0, 5);
                    composer2.a0(cachedProtocol);
                }
                Y3.f_2 onProtocolSelected = (Y3.f_2) cachedProtocol;
                composer2.p(false);
                ProtocolSelector.selector(selectedProtocol, protocolEnabled, (X3.c_2) onProtocolSelected, null, composer2, 0);
            }
            composer2.p(false);
            composer2.Q(781024593);
            // The help link appears for a raw Connected or Failed connection, so it also shows
            // when a failure is displayed as Reconnecting. Its callback is HomeCommand built with
            // 1, whereas the server row uses 0.
            if (((HomeUiState) state.getValue()).connection == connected || ((HomeUiState) state.getValue()).connection == failed) {
                q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, smallSpacing));
                T.o_2 modifierClip = SetFactory.clip(companion, v.e_2.a(f3));
                T.o_2 modifierBorder = a4.a_2.h(1, AppColors.borderColor, modifierClip, v.e_2.a(f3));
                composer2.Q(781036940);
                boolean changedHelp = composer2.h(viewModel) | composer2.h(context);
                Object cachedHelp = composer2.G();
                if (changedHelp || cachedHelp == empty) {
                    cachedHelp = new HomeCommand(viewModel, context, 1);
                    composer2.a0(cachedHelp);
                }
                X3.a_2 onHelpClick = (X3.a_2) cachedHelp;
                composer2.p(false);
                // The order is clip, then the 1-wide AppColors.borderColor outline, then the
                // clickable, then padding of 16 by smallSpacing. The clickable area therefore
                // includes the padding.
                T.o_2 modifierPadding = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.e(modifierBorder, false,
                        null, onHelpClick, 7), 16, smallSpacing);
                q0.G_2 boxMeasurePolicy = q.p_2.e(boxAlignment, false);
                int compositeKeyHash3 = composer2.P_3;
                m0_2 compositionLocalMap3 = composer2.m();
                T.o_2 modifierMaterializeModifier3 = T.a_2.d(composer2, modifierPadding);
                s0.n_2 constructor3 = s0.i_2.b;
                composer2.U();
                if (composer2.O) {
                    composer2.l(constructor3);
                } else {
                    composer2.d0();
                }
                H.d_2.O(composer2, s0.i_2.e, boxMeasurePolicy);
                H.d_2.O(composer2, s0.i_2.d, compositionLocalMap3);
                s0.h_2 setCompositeKeyHash3 = s0.i_2.f;
                if (composer2.O || !Y3.h_2.a(composer2.G(), compositeKeyHash3)) {
                    N_2.n(compositeKeyHash3, composer2, compositeKeyHash3, setCompositeKeyHash3);
                }
                H.d_2.O(composer2, s0.i_2.c, modifierMaterializeModifier3);
                // The help label comes from resource 2131492908, drawn in AppColors.accentText at
                // 12 sp.
                A0_2.b(KotlinUtils.stringResource(2131492908, composer2), null, AppColors.accentText, UnitsKt.sp(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                composer2.p(true);
            }
            composer2.p(false);
            composer2.Q(781062202);
            composer2.p(false);
            // A 32 spacer is the column's last child.
            q.e_2.a(composer2, androidx.compose.foundation.layout.c_2.b(companion, 32));
            composer2.p(true);
        }
        return K3.o_2.a;
    }
}
