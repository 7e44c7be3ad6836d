/*
 * Groups unrelated static helpers. The first set draws a round connection button and its
 * background effects. The rest build vector icons lazily, copy streams, map content into memory,
 * wrap continuations, fill editor surrounding text, search the semantics tree and find a shared
 * class loader. powerButton maps a ConnectionState and a busy flag to an accent color, a label and
 * an icon. It opens three layout node blocks and calls rippleRings, orbitIndicator, pulseGlow and
 * innerCore inside them. Each of those composables merges bits from changed into a dirty mask and
 * reuses its drawer unless an input changed. Each then stores a restart object, built from its
 * original arguments, on the scope returned by composer.r(). The draw and connectionButton methods
 * let callers holding a composer.TaskRunner reach these composables, and static fields hold the
 * icon caches and the dynamite thread and loader.
 */
package app.ui.common;

import A.e0_2;

import E.h0_2;

import H.X0_2;
import H.k_2;
import H.m0_2;
import H.o_2;
import H.r0_2;

import P2.u0;

import T.l_2;

import a0.V_2;
import a0.w_2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g0_2;

import com.google.android.gms.internal.measurement.N_2;

import app.health.ConnectionState;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.vpn.ui.ActionWrapper;
import app.vpn.ui.AlphaWrapper;
import app.vpn.ui.OrbitAnimationComposable;
import app.vpn.ui.RingsGlowRestarter;

import effects.CoreDrawer;
import effects.GlowDrawer;
import effects.OrbitDrawer;
import effects.RingsDrawer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l.B;
import l.H_2;
import l.K_2;
import l.o0_2;

import m.p0;

import p.j_2;

import q.p_2;
import q.v_2;

import q0.G_2;

import s0.Z_2;

import app.ui.input.T_2;

import theme.AppColors;

import y.u_2;

/** Static helpers. */
public abstract class UiHelpers {

    /**
     * Set by getDynamiteClassLoader. While the loader thread reports no context class loader it
     * stays null, and the next call repeats the lookup.
     */
    public static ClassLoader dynamiteClassLoader;
    /**
     * Thread found or started by getDynamiteClassLoader. Once it is non-null, later calls reuse it
     * without searching the thread groups again.
     */
    public static Thread dynamiteThread;
    public static g0.f_2 cachedIcon;

    public static final int encryptionBar = 0;

    /**
     * Filled by warningIcon on its first call and returned unchanged afterwards.
     */
    public static g0.f_2 warningIconR;
    /**
     * Filled by headphonesIcon on its first call and returned unchanged afterwards.
     */
    public static g0.f_2 headphonesIconR;

    /** Pulsing glow drawn behind the button while connected. */
    public static final void pulseGlow(long color, o_2 composer, int changed) {
        composer.S(190336753);
        int dirty;
        // When bits 6 of changed are clear, the color bit is computed here: 4 if composer.e(color)
        // is true, 2 if false. With changed = 0 and e returning false, dirty becomes 2.
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only the low two bits are tested. Dirty 2 (color bit 2, bit 1 clear) together with
        // composer.x() returning true takes the composer.L() branch. Dirty 4 always draws.
        if ((dirty & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // The alpha moves between 0.25 and 0.55 on a transition labelled glow. The H_2 is
            // handed to the drawer rather than read here.
            H_2 alpha = l.e_2.c(l.e_2.j("glow", composer, 0), 0.25F, 0.55F, l.e_2.i(l.e_2.l(2800, 0, null, 6), 2, 4),
                    "glow-alpha", composer, 29112, 0);
            // 263.44 equals 1.48 × 178, the outer box size that powerButton gives its effects, so
            // the glow fills that box.
            T.o_2 modifier = androidx.compose.foundation.layout.c_2.f(l_2.a, 263.44F);
            composer.Q(269917865);
            // A color bit of 4 or composer.f(alpha) returning true replaces the GlowDrawer.
            // Otherwise the value from composer.G() is reused unless it is the k_2.a marker.
            boolean invalid = (dirty & 0xe) == 4 | composer.f(alpha);
            Object cached = composer.G();
            if (invalid || cached == k_2.a) {
                cached = new GlowDrawer(color, alpha);
                composer.a0(cached);
            }
            X3.c_2 onDraw = (X3.c_2) cached;
            composer.p(false);
            X1.b_2.a(modifier, onDraw, composer, 6);
        }
        // composer.r() runs on both branches. When it returns a scope, that scope stores the
        // original changed value, not dirty, together with the color.
        r0_2 scope = composer.r();
        if (scope != null) {
            // RingsGlowRestarter is also built by rippleRings. The middle argument is 1 here and 0
            // there.
            scope.d = new RingsGlowRestarter(changed, 1, color);
        }
    }

    /**
     * Throws a NullPointerException with the given message if the value is null.
     */
    public static void requireNonNull(final Object obj, final String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static N0.c_2 unitDensity() {
        return new N0.c_2(1.0F, 1.0F);
    }

    /** Rotating orbit around the button; spins faster when active. */
    public static final void orbitIndicator(long color, boolean active, o_2 composer, int changed) {
        composer.S(1087795194);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 of changed cover active. When they are clear, composer.g(active) adds 32 if
        // true and 16 if false. With changed = 0 and both checks false, dirty = 2 | 16 = 18.
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(active) ? 32 : 16;
        }
        // Mask 0x13 is 19, and the skip branch needs exactly 18: color bit 2 and active bit 16
        // with bit 1 clear, plus composer.x() returning true.
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            // One turn from 0 to 360 uses 5200 when active and 11000 otherwise. The active orbit
            // therefore turns about 2.1 times as often (11000 / 5200).
            H_2 angle = l.e_2.c(l.e_2.j("orbit", composer, 0), 0.0F, 360.0F,
                    l.e_2.i(l.e_2.l(active ? 5200 : 11000, 0, B.b, 2), 1, 4),
                    "orbit-angle", composer, 29112, 0);
            // 238.52 equals 1.34 × 178, slightly smaller than the 263.44 box used by the glow and
            // the rings.
            T.o_2 modifier = androidx.compose.foundation.layout.c_2.f(l_2.a, 238.52F);
            composer.Q(777421616);
            // A change in color (bit 4), in active (bit 32) or in composer.f(angle) rebuilds the
            // OrbitDrawer, so toggling active yields a new drawer.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composer.f(angle);
            Object cached = composer.G();
            if (invalid || cached == k_2.a) {
                cached = new OrbitDrawer(color, active, angle);
                composer.a0(cached);
            }
            X3.c_2 onDraw = (X3.c_2) cached;
            composer.p(false);
            X1.b_2.a(modifier, onDraw, composer, 6);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new OrbitAnimationComposable(changed, color, active);
        }
    }

    /** Round power button whose look follows the connection state. */
    public static final void powerButton(ConnectionState state, boolean busy, X3.a_2 onClick, T.o_2 modifier,
                                         o_2 composer, int changed) {
        composer.S(1417035853);
        int dirty;
        // This uses the same dirty scheme as the effects. State adds 4 or 2, busy adds 32 or 16
        // and onClick adds 256 or 128, each only when its bits in changed are clear.
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(busy) ? 32 : 16;
        }
        T.o_2 usedModifier;
        // 0xc00 is always ORed in, so the modifier bit 1024 never blocks skipping. The masked
        // value equals 1170 (1024 | 128 | 16 | 2) only when state, busy and onClick report 2, 16
        // and 128 and composer.x() is true.
        if (((((changed & 0x180) == 0 ? dirty | (composer.h(onClick) ? 256 : 128) : dirty) | 0xc00) & 0x493) == 1170
                && composer.x()) {
            composer.L();
            // On the skip branch the caller's modifier is what the restart object receives.
            usedModifier = modifier;
        } else {
            l_2 baseModifier = l_2.a;
            ConnectionState reconnecting = ConnectionState.Reconnecting;
            // Busy alone counts as in progress, even when state is Connected. In that case both
            // flags are true: the progress label and rings show, the glow and check icon stay, and
            // the click flag is false.
            boolean inProgress = busy || state == ConnectionState.Connecting || state == reconnecting;
            boolean connected = state == ConnectionState.Connected;
            // Failed maps to AppColors.failed and Reconnecting to AppColors.reconnecting.
            // Connected and every other state, including Connecting, use AppColors.accent.
            long accent = state == ConnectionState.Failed ? AppColors.failed
                    : connected ? AppColors.accent
                    : state == reconnecting ? AppColors.reconnecting
                    : AppColors.accent;
            // The target scale is 0.97 while in progress and 1.0 otherwise.
            float targetScale = inProgress ? 0.97F : 1.0F;
            // The animated scale value is read into the button modifier further down, so each pass
            // picks up the current value.
            X0_2 pressScale = l.h_2.a(targetScale, l.e_2.l(220, 0, B.a, 2), "press-scale", composer, 3072, 20);
            String label;
            // Labels follow the same priority as the look: in progress first, then connected, then
            // idle. Each branch reads a different string resource inside its own composer.Q key
            // and composer.p(false) pair.
            if (inProgress) {
                composer.Q(666249161);
                label = a.a_2.D(2131492953, composer);
                composer.p(false);
            } else if (connected) {
                composer.Q(666251310);
                label = a.a_2.D(2131492954, composer);
                composer.p(false);
            } else {
                composer.Q(666253385);
                label = a.a_2.D(2131492955, composer);
                composer.p(false);
            }
            composer.Q(666255717);
            // The j_2 interaction source is built only when the stored value is the k_2.a marker.
            // Nothing else replaces it, so every later pass keeps the same one.
            Object cachedSource = composer.G();
            if (cachedSource == k_2.a) {
                cachedSource = new j_2();
                composer.a0(cachedSource);
            }
            j_2 interactionSource = (j_2) cachedSource;
            composer.p(false);
            // The effects box is 1.48 × 178 = 263.44, the size that rippleRings and pulseGlow also
            // request, so they line up with it.
            float buttonSize = 178;

            // Outer box holding the background effects.
            T.o_2 outerModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.48F * buttonSize);
            T.g_2 center = T.b_2.p;
            G_2 outerPolicy = p_2.e(center, false);
            // composer.P_3 is read before the node block starts. N_2.n runs only when composer.O
            // is true or Y3.h_2.a finds that value differs from composer.G().
            int outerHash = composer.P_3;
            m0_2 outerLocals = composer.m();
            T.o_2 outerMaterialized = T.a_2.d(composer, outerModifier);
            s0.n_2 nodeFactory = s0.i_2.b;
            composer.U();
            // composer.O selects between composer.l(nodeFactory) and composer.d0(). The same
            // choice repeats for each of the three node blocks in this method.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            s0.h_2 setMeasurePolicy = s0.i_2.e;
            H.d_2.O(composer, setMeasurePolicy, outerPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            H.d_2.O(composer, setLocals, outerLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.O || !Y3.h_2.a(composer.G(), outerHash)) {
                N_2.n(outerHash, composer, outerHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            H.d_2.O(composer, setModifier, outerMaterialized);
            composer.Q(1979620765);
            // Effects are emitted in a fixed order. Rings appear only while in progress, the orbit
            // always (active when in progress or connected), and the glow only when connected.
            if (inProgress) {
                rippleRings(accent, composer, 0);
            }
            composer.p(false);
            // The orbit's active flag is true for in-progress and connected states, so only an
            // idle or failed button gets the slower 11000 orbit.
            orbitIndicator(accent, inProgress || connected, composer, 0);
            composer.Q(1979625251);
            if (connected) {
                pulseGlow(accent, composer, 0);
            }
            composer.p(false);

            // Clickable circular button with a gradient background.
            T.o_2 buttonModifier = A2.b_2.A(B2.b_2.H(androidx.compose.foundation.layout.c_2.f(baseModifier, buttonSize),
                    ((Number) pressScale.getValue()).floatValue()), v.e_2.a);
            // The gradient runs edge, center, edge, placing the center color between two edge
            // stops.
            w_2[] gradientColors = new w_2[3];
            long edgeColor = AppColors.buttonEdge;
            gradientColors[0] = new w_2(edgeColor);
            long centerColor = AppColors.buttonCenter;
            gradientColors[1] = new w_2(centerColor);
            gradientColors[2] = new w_2(edgeColor);
            List gradient = L3.n_2.C(gradientColors);
            // The gradient background is applied first and the clickable wrapper around it.
            // !inProgress is passed beside onClick, and the indication is built from the accent
            // color.
            T.o_2 clickableModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.a(buttonModifier,
                    new a0.G_2(gradient, 0L, 9187343241974906880L, 0)), interactionSource,
                    h0_2.a(false, Float.NaN, accent), !inProgress, null, onClick, 24);
            G_2 innerPolicy = p_2.e(center, false);
            int innerHash = composer.P_3;
            m0_2 innerLocals = composer.m();
            T.o_2 innerMaterialized = T.a_2.d(composer, clickableModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            H.d_2.O(composer, setMeasurePolicy, innerPolicy);
            H.d_2.O(composer, setLocals, innerLocals);
            if (composer.O || !Y3.h_2.a(composer.G(), innerHash)) {
                N_2.n(innerHash, composer, innerHash, setHash);
            }
            H.d_2.O(composer, setModifier, innerMaterialized);
            // The core gets intensity 0.78 when connected and 0.46 otherwise. Both are positive,
            // so innerCore's early-return path is never reached from here.
            innerCore(accent, connected ? 0.78F : 0.46F, composer, 0);

            // Column holding the icon.
            T.e_2 centerHorizontally = T.b_2.y;
            v_2 columnPolicy = q.t_2.a(q.l_2.c, centerHorizontally, composer, 48);
            int columnHash = composer.P_3;
            m0_2 columnLocals = composer.m();
            T.o_2 columnMaterialized = T.a_2.d(composer, baseModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            H.d_2.O(composer, setMeasurePolicy, columnPolicy);
            H.d_2.O(composer, setLocals, columnLocals);
            if (composer.O || !Y3.h_2.a(composer.G(), columnHash)) {
                N_2.n(columnHash, composer, columnHash, setHash);
            }
            H.d_2.O(composer, setModifier, columnMaterialized);
            g0.f_2 icon;
            // Both icons are built once and kept in static fields, H1.a_2.a_3 for the check and
            // u0.a for the power symbol. Later passes reuse the stored vector.
            if (connected) {
                icon = H1.a_2.a_3;
                if (icon == null) {
                    g0.e_2 builder = new g0.e_2("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = g0.H_2.a;
                    V_2 fill = new V_2(w_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new g0.o_2(9.0F, 16.17F));
                    nodes.add(new g0.n_2(4.83F, 12.0F));
                    nodes.add(new g0.v_2(-1.42F, 1.41F));
                    nodes.add(new g0.n_2(9.0F, 19.0F));
                    nodes.add(new g0.n_2(21.0F, 7.0F));
                    nodes.add(new g0.v_2(-1.41F, -1.41F));
                    nodes.add(g0.k_2.c);
                    g0.e_2.a(builder, nodes, fill);
                    icon = builder.b();
                    H1.a_2.a_3 = icon;
                }
            } else {
                icon = u0.a;
                if (icon == null) {
                    g0.e_2 builder = new g0.e_2("Filled.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = g0.H_2.a;
                    V_2 fill = new V_2(w_2.b);
                    g0.g_2 path = new g0.g_2(0);
                    path.j(13.0F, 3.0F);
                    path.g(-2.0F);
                    path.o(10.0F);
                    path.g(2.0F);
                    path.h(13.0F, 3.0F);
                    path.c();
                    path.j(17.83F, 5.17F);
                    path.i(-1.42F, 1.42F);
                    path.d(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                    path.e(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                    path.l(-7.0F, -3.13F, -7.0F, -7.0F);
                    path.e(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                    path.h(6.17F, 5.17F);
                    path.d(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                    path.e(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                    path.l(9.0F, -4.03F, 9.0F, -9.0F);
                    path.e(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                    path.c();
                    g0.e_2.a(builder, path.l, fill);
                    icon = builder.b();
                    u0.a = icon;
                }
            }
            // Tint and icon follow connected alone, so a busy Connected button still shows the
            // check with AppColors.iconConnected.
            long tint = connected ? AppColors.iconConnected : AppColors.iconIdle;
            // The icon is sized 58 inside the 178 button and uses the chosen label as its text.
            E.H_2.a(icon, label, androidx.compose.foundation.layout.c_2.f(baseModifier, 58), tint, composer, 384, 0);
            // Three composer.p(true) calls match in count the three composer.U() node blocks
            // opened above: outer box, button and column.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            usedModifier = baseModifier;
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            // The restart object keeps the original changed flags together with the four arguments
            // and the modifier actually used on this pass.
            scope.d = new ActionWrapper(state, busy, onClick, (modifier.ModifierChain) usedModifier, changed, 1);
        }
    }

    /** Three staggered expanding rings shown while a connection is in progress. */
    public static final void rippleRings(long color, o_2 composer, int changed) {
        composer.S(-298064290);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // All three rings share one transition and easing B.b, and each runs 0 to 1 over 2200.
            // Ring 1 starts at once; rings 2 and 3 use o0_2 with delays 700 and 1400, so the rings
            // are spaced 700 apart.
            K_2 transition = l.e_2.j("rings", composer, 0);
            l.w_2 easing = B.b;
            H_2 ring1 = l.e_2.c(transition, 0.0F, 1.0F, l.e_2.i(l.e_2.l(2200, 0, easing, 2), 1, 4), "ring-1", composer, 29112, 0);
            H_2 ring2 = l.e_2.c(transition, 0.0F, 1.0F, l.e_2.i(new o0_2(2200, 700, easing), 1, 4), "ring-2", composer, 29112, 0);
            H_2 ring3 = l.e_2.c(transition, 0.0F, 1.0F, l.e_2.i(new o0_2(2200, 1400, easing), 1, 4), "ring-3", composer, 29112, 0);
            T.o_2 modifier = androidx.compose.foundation.layout.c_2.f(l_2.a, 263.44F);
            composer.Q(1397170247);
            // A change in any of the three animated values, or a color bit of 4, replaces the
            // RingsDrawer. The new drawer is stored before it is assigned to cached.
            boolean invalid = composer.f(ring1) | composer.f(ring2) | composer.f(ring3) | (dirty & 0xe) == 4;
            Object cached = composer.G();
            if (invalid || cached == k_2.a) {
                RingsDrawer drawer = new RingsDrawer(ring1, ring2, ring3, color);
                composer.a0(drawer);
                cached = drawer;
            }
            X3.c_2 onDraw = (X3.c_2) cached;
            composer.p(false);
            X1.b_2.a(modifier, onDraw, composer, 6);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RingsGlowRestarter(changed, 0, color);
        }
    }

    /** Inner core drawn inside the button; nothing is drawn for a non-positive intensity. */
    public static final void innerCore(long color, float intensity, o_2 composer, int changed) {
        composer.S(-508528923);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Intensity adds 32 or 16 based on composer.c(intensity). This mirrors the active bit
            // in orbitIndicator, so the 0x13 skip test works the same way.
            dirty |= composer.c(intensity) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            // The early exit registers AlphaWrapper with 0 and returns before the shared tail
            // below, so composer.r() runs exactly once on every path.
            if (intensity <= 0.0F) {
                r0_2 scope = composer.r();
                if (scope != null) {
                    scope.d = new AlphaWrapper(color, intensity, changed, 0);
                }
                return;
            }
            // 178 matches buttonSize in powerButton, so the core fills the whole button.
            T.o_2 modifier = androidx.compose.foundation.layout.c_2.f(l_2.a, 178);
            composer.Q(-1401558637);
            // Only the two argument bits decide here. With no animated value to compare, the
            // drawer changes only when color or intensity changes.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object cached = composer.G();
            if (invalid || cached == k_2.a) {
                cached = new CoreDrawer(color, intensity);
                composer.a0(cached);
            }
            X3.c_2 onDraw = (X3.c_2) cached;
            composer.p(false);
            X1.b_2.a(modifier, onDraw, composer, 6);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            // The last argument is 1 here and 0 on the early path for non-positive intensity.
            scope.d = new AlphaWrapper(color, intensity, changed, 1);
        }
    }

    /**
     * A null closeable is ignored, and an IOException from close is dropped. Unchecked exceptions
     * still propagate.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ignored) {
            // ignore
        }
    }

    /**
     * Copies the stream into the file; returns false if an I/O error occurs.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on the calling thread for the copy. The previous policy is
        // restored in finally on every path, failure included.
        StrictMode.ThreadPolicy allowThreadDiskWrites2 = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // false opens the file for overwriting, so existing content is replaced, not appended.
            fileOutputStream = new FileOutputStream(file, false);
            // Copies 1024 bytes at a time until read returns -1. An empty stream yields an empty
            // file and still returns true.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            return true;
        } catch (IOException e0) {
            // On failure the partly written file is left on disk. The input stream is never closed
            // here, so the caller keeps ownership of it.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e0.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites2);
        }
    }

    /**
     * A Q3.a_2 block builds the result itself via a(completion, receiver). Otherwise a completion
     * context that is exactly O3.j_2.l gives P3.b_2, and any other context gives P3.c_2, which
     * also receives that context.
     */
    public static O3.d_2 combineContext(final O3.d_2 receiver, final O3.d_2 completion, final X3.e_2 block) {
        O3.d_2 result;
        if (block instanceof Q3.a_2) {
            result = ((Q3.a_2) block).a(completion, receiver);
        } else {
            final O3.i_2 context = completion.m();
            result = context == O3.j_2.l
                    ? new P3.b_2(completion, receiver, block)
                    : new P3.c_2(completion, context, block, receiver);
        }
        return result;
    }

    /**
     * Returns a HiltViewModelFactory built from the current activity context, or null when the
     * owner does not provide a default view-model factory.
     */
    public static final ViewModelProvider.Factory createHiltViewModelFactory(g0_2 viewModelStoreOwner, o_2 composer) {
        composer.R(1770922558);
        ViewModelProvider.Factory provider;
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            // The context comes from composer.k(T_2.b) and is read only when the owner offers a
            // default factory.
            Context ctx = (Context) composer.k(T_2.b);
            final ViewModelProvider.Factory delegateFactory =
                    ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
            // Unwrap the context until the activity is found.
            while (true) {
                // The non-wrapper test runs before the b.o_2 test, so a b.o_2 is found only if it
                // is itself a ContextWrapper. A ContextWrapper whose base is a b.o_2 is unwrapped
                // once and then matches, while reaching a plain Context at any level throws.
                if (!(ctx instanceof ContextWrapper)) {
                    throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: " + ctx);
                }
                if (ctx instanceof b.o_2) {
                    // The owner's default factory becomes the delegate passed to
                    // HiltViewModelFactory.createInternal.
                    provider = HiltViewModelFactory.createInternal((b.o_2) ctx, delegateFactory);
                    break;
                }
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
        } else {
            provider = null;
        }
        // composer.p(false) pairs with composer.R at the start and runs on both the factory and
        // the null path. A thrown IllegalStateException skips it.
        composer.p(false);
        return provider;
    }

    /**
     * Builds the 24 by 24 outlined vector on the first call and stores it in headphonesIconR. The
     * path has three closed subpaths, each ended by path.c().
     */
    public static final g0.f_2 headphonesIcon() {
        final g0.f_2 imageVector = headphonesIconR;
        if (imageVector != null) {
            return imageVector;
        }
        g0.e_2 builder = new g0.e_2("Outlined.Headphones", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = g0.H_2.a;
        V_2 fill = new V_2(w_2.b);
        g0.g_2 path = new g0.g_2(0);
        path.j(12.0F, 3.0F);
        path.e(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
        path.o(7.0F);
        path.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.g(4.0F);
        path.o(-8.0F);
        path.f(5.0F);
        path.o(-1.0F);
        path.e(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
        path.l(7.0F, 3.13F, 7.0F, 7.0F);
        path.o(1.0F);
        path.g(-4.0F);
        path.o(8.0F);
        path.g(4.0F);
        path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.o(-7.0F);
        path.d(21.0F, 7.03F, 16.97F, 3.0F, 12.0F, 3.0F);
        path.c();
        path.j(7.0F, 15.0F);
        path.o(4.0F);
        path.f(5.0F);
        path.o(-4.0F);
        path.f(7.0F);
        path.c();
        path.j(19.0F, 19.0F);
        path.g(-2.0F);
        path.o(-4.0F);
        path.g(2.0F);
        path.n(19.0F);
        path.c();
        g0.e_2.a(builder, path.l, fill);
        return headphonesIconR = builder.b();
    }

    public static final Object getOrNull(z0.i_2 configuration, z0.t_2 key) {
        return configuration.l.get(key);
    }

    /**
     * Uses the same lazy scheme as headphonesIcon with warningIconR. Its path also has three
     * subpaths closed by path.c().
     */
    public static final g0.f_2 warningIcon() {
        final g0.f_2 imageVector = warningIconR;
        if (imageVector != null) {
            return imageVector;
        }
        g0.e_2 builder = new g0.e_2("Outlined.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = g0.H_2.a;
        V_2 fill = new V_2(w_2.b);
        g0.g_2 path = new g0.g_2(0);
        path.j(1.0F, 21.0F);
        path.g(22.0F);
        path.h(12.0F, 2.0F);
        path.h(1.0F, 21.0F);
        path.c();
        path.j(13.0F, 18.0F);
        path.g(-2.0F);
        path.o(-2.0F);
        path.g(2.0F);
        path.o(2.0F);
        path.c();
        path.j(13.0F, 14.0F);
        path.g(-2.0F);
        path.o(-4.0F);
        path.g(2.0F);
        path.o(4.0F);
        path.c();
        g0.e_2.a(builder, path.l, fill);
        return warningIconR = builder.b();
    }

    /** Returns the continuation wrapped by the context's interceptor, caching the result. */
    public static O3.d_2 intercepted(O3.d_2 continuation) {
        Q3.c_2 impl;
        // A continuation that is not a Q3.c_2 is returned unchanged.
        if (continuation instanceof Q3.c_2) {
            impl = (Q3.c_2) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            // impl.n holds the wrapped form, so the lookup and any n4.g_2 construction happen at
            // most once per impl. Later calls return that same object.
            continuation = impl.n;
            if (continuation == null) {
                // The interceptor is looked up in impl.m() under O3.e_2.l. When none is present,
                // impl itself is stored and returned.
                O3.f_2 interceptor = (O3.f_2) impl.m().s(O3.e_2.l);
                O3.d_2 wrapped;
                if (interceptor != null) {
                    wrapped = new n4.g_2((i4.t_2) interceptor, impl);
                } else {
                    wrapped = impl;
                }
                impl.n = wrapped;
                continuation = wrapped;
            }
        }
        return continuation;
    }

    /** True when all four corners share one radius with equal x and y. */
    public static final boolean hasUniformCorners(Z.e_2 roundRect) {
        // Every comparison uses topLeft's Z.a_2.b value as the reference. Corners all with b = c =
        // 8 return true, while topRight with b = 8 and c = 6 returns false, and any NaN component
        // gives false.
        float topLeftX = Z.a_2.b(roundRect.e);
        long topLeft = roundRect.e;
        if (topLeftX == Z.a_2.c(topLeft)) {
            long topRight = roundRect.f;
            if (Z.a_2.b(topLeft) == Z.a_2.b(topRight) && Z.a_2.b(topLeft) == Z.a_2.c(topRight)) {
                long bottomRight = roundRect.g;
                if (Z.a_2.b(topLeft) == Z.a_2.b(bottomRight) && Z.a_2.b(topLeft) == Z.a_2.c(bottomRight)) {
                    long bottomLeft = roundRect.h;
                    if (Z.a_2.b(topLeft) == Z.a_2.b(bottomLeft) && Z.a_2.b(topLeft) == Z.a_2.c(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static List singletonList(Object item) {
        // Collections.singletonList returns an immutable one-element list and accepts a null item.
        return Collections.singletonList(item);
    }

    public static List singletonListOf(Object item) {
        return singletonList(item);
    }

    // The restart wrappers in app.vpn.ui call the effects under these names.
    public static void drawGlowAnimation(long color, composer.TaskRunner composer, int changed) {
        // Each of these four methods casts the composer to o_2. A TaskRunner that is not an o_2
        // fails with ClassCastException before anything is drawn.
        pulseGlow(color, (o_2) composer, changed);
    }

    public static void drawRingsAnimation(long color, composer.TaskRunner composer, int changed) {
        rippleRings(color, (o_2) composer, changed);
    }

    public static void drawOrbitAnimation(long color, boolean active, composer.TaskRunner composer, int changed) {
        orbitIndicator(color, active, (o_2) composer, changed);
    }

    public static void drawProgressAnimation(long color, float intensity, composer.TaskRunner composer, int changed) {
        innerCore(color, intensity, (o_2) composer, changed);
    }

    public static void connectionButton(ConnectionState state, boolean busy, kotlin.jvm.functions.Function0 onClick, modifier.ModifierChain modifier,
            composer.TaskRunner composer, int changed) {
        // A Function0 that already is an X3.a_2 is passed through. Any other is wrapped in a
        // lambda that calls invoke on each click.
        X3.a_2 click = onClick instanceof X3.a_2 ? (X3.a_2) onClick : () -> onClick.invoke();
        powerButton(state, busy, click, modifier, (o_2) composer, changed);
    }

    /** Maps the content at the given URI read-only; returns null on I/O error. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // openFileDescriptor can throw FileNotFoundException, which is an IOException, so a
        // missing uri also ends in null.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                // The whole content from offset 0 to size is mapped. The mapping stays valid after
                // the try-with-resources blocks close the stream and descriptor.
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static final m.u0 rememberScrollState(o_2 composer) {
        Object[] inputs = new Object[0];
        u_2 saver = m.u0.i;
        // The p0(0) factory is rebuilt only when composer.d(0) returns true or the stored value is
        // the k_2.a marker. It is then passed with saver m.u0.i and an empty inputs array to
        // A2.a_2.F.
        boolean changed = composer.d(0);
        Object cached = composer.G();
        if (changed || cached == k_2.a) {
            cached = new p0(0);
            composer.a0(cached);
        }
        return (m.u0) A2.a_2.F(inputs, saver, (X3.a_2) cached, composer, 0, 4);
    }

    public static final Object invokeSuspendingCallback(s0.l_2 node, Z.d_2 rect, Q3.c_2 continuation) {
        // The result starts as K3.o_2.a, and only a COROUTINE_SUSPENDED outcome replaces it. A
        // detached node, or a completed outcome, is reported as K3.o_2.a.
        final boolean attached = ((T.n_2) node).l.x;
        Object result = K3.o_2.a;
        if (attached) {
            Z_2 coordinator = s0.f_2.s(node);
            t.a_2 responder;
            if (!((T.n_2) node).l.x) {
                responder = null;
            } else {
                // The responder comes from s0.f_2.j with key t.i_2.A. When nothing is found, a new
                // t.j_2 for this node is used, so responder is non-null whenever the node flag is
                // set.
                t.a_2 found = (t.a_2) s0.f_2.j(node, t.i_2.A);
                responder = found == null ? new t.j_2(node) : found;
            }
            if (responder != null) {
                // The rect and coordinator are passed through e0_2 with 10 as the middle argument.
                Object outcome = responder.f0(coordinator, new e0_2(rect, 10, coordinator), continuation);
                if (outcome == P3.a_2.COROUTINE_SUSPENDED) {
                    result = outcome;
                }
            }
        }
        return result;
    }

    /**
     * Helper to set surrounding text in an EditorInfo.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // From SDK 30 on, the work is delegated to e1.a_2.a. Older versions store the text in
        // EditorInfo extras through putSurroundingTextExtras.
        if (Build.VERSION.SDK_INT >= 30) {
            e1.a_2.a(editorInfo, text);
        } else {
            if (text == null) {
                // Below SDK 30 a null text throws before any extras are written.
                throw new NullPointerException();
            }
            if (Build.VERSION.SDK_INT >= 30) {
                e1.a_2.a(editorInfo, text);
            } else {
                int initialSelStart = editorInfo.initialSelStart;
                int initialSelEnd = editorInfo.initialSelEnd;
                // Start and end are ordered, so a reversed selection (initialSelStart 10,
                // initialSelEnd 4) becomes 4 to 10.
                int start = initialSelStart > initialSelEnd ? initialSelEnd : initialSelStart;
                int end = initialSelStart > initialSelEnd ? initialSelStart : initialSelEnd;
                int length = text.length();
                // A selection outside the text stores null text with zeros. A negative start, such
                // as EditorInfo's default of -1, takes this path.
                if (start < 0 || end > length) {
                    putSurroundingTextExtras(editorInfo, null, 0, 0);
                } else {
                    // Masking with 4095 keeps the low 12 bits, and only those bits are compared
                    // against 129, 225 and 18.
                    int inputType = editorInfo.inputType & 4095;
                    if (inputType == 129 || inputType == 225 || inputType == 18) {
                        // Password fields never expose their text.
                        putSurroundingTextExtras(editorInfo, null, 0, 0);
                    } else {
                        // Texts of up to 2048 chars are stored whole with the original selection.
                        if (length <= 2048) {
                            putSurroundingTextExtras(editorInfo, text, start, end);
                        } else {
                            int selectionLength = end - start;
                            // A selection longer than 1024 chars is left out of the kept text.
                            // Head and end then both sit at the join between the before and after
                            // parts.
                            int keptSelection = selectionLength > 1024 ? 0 : selectionLength;
                            int textAfter = text.length() - end;
                            int budget = 2048 - keptSelection;
                            // The before part is capped at 80 percent of the budget, and the after
                            // part gets what remains. For length 5000 with the cursor at 3000:
                            // budget 2048, cap 1638, after = min(2000, 410) = 410 and before =
                            // 1638. That keeps chars 1362 to 3410 with the cursor at 1638.
                            int min = Math.min(textAfter, budget - Math.min(start, (int) (budget * 0.8d)));
                            int beforeCount = Math.min(start, budget - min);
                            int beforeStart = start - beforeCount;
                            // Do not split surrogate pairs at either edge.
                            if (Character.isLowSurrogate(text.charAt(beforeStart))) {
                                // Dropping a leading low surrogate shifts beforeStart right and
                                // shortens beforeCount, which moves both selection offsets down by
                                // one.
                                beforeStart++;
                                beforeCount--;
                            }
                            if (Character.isHighSurrogate(text.charAt((end + min) - 1))) {
                                // Dropping a trailing high surrogate shortens only the after part,
                                // leaving the selection offsets unchanged.
                                min--;
                            }
                            int selectionEnd = beforeCount + keptSelection;
                            // When the selection was dropped, the before and after parts are
                            // joined. Otherwise one contiguous slice covers before, selection and
                            // after.
                            CharSequence subSequence = keptSelection != selectionLength
                                    ? TextUtils.concat(text.subSequence(beforeStart, beforeStart + beforeCount), text.subSequence(end, min + end))
                                    : text.subSequence(beforeStart, selectionEnd + beforeStart + min);
                            putSurroundingTextExtras(editorInfo, subSequence, beforeCount, selectionEnd);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates extras if they are missing, then overwrites the three EditorInfoCompat keys. The
     * text is copied into a new SpannableStringBuilder, and a null text is stored as null.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        CharSequence spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static T.o_2 scrollingLayout(T.o_2 modifier, m.u0 scrollEffectFactory) {
        return T.a_2.b(modifier, new androidx.compose.foundation.e_2(scrollEffectFactory, false, null, true, true));
    }

    /**
     * Walks the semantics nodes below {@code parent} and reports each scrollable node with
     * non-empty bounds to {@code block}, then descends into it with an increased depth.
     */
    public static final void visitSemanticsNodes(z0.n_2 parent, int depth, y0.i_2 block) {
        // The work list starts with capacity 16 and the children of parent. Items are added at
        // index queue.n and taken from index queue.n - 1, so the most recently added children are
        // examined first.
        final J.d_2 queue = new J.d_2(new z0.n_2[16]);
        queue.e(queue.n, parent.g(false, false, false));

        while (queue.o()) {
            final z0.n_2 node = (z0.n_2) queue.q(queue.n - 1);
            final Z_2 coordinator = node.c();
            // A node whose coordinator reports W0() true is skipped, and because its children are
            // never added, its whole subtree is skipped too. The next two checks drop subtrees the
            // same way.
            if (coordinator != null && coordinator.W0()) continue;
            // Skip nodes carrying either of these semantics properties.
            if (node.d.l.containsKey(z0.q_2.m)
                    || node.d.l.containsKey(z0.q_2.i)) continue;
            // A missing coordinator at this point calls k0.c_2.Q and then throws null, which
            // raises NullPointerException.
            final Z_2 layoutCoordinator = node.c();
            if (layoutCoordinator == null) {
                k0.c_2.Q("Expected semantics node to have a coordinator.");
                throw null;
            }
            final Z.d_2 bounds = q0.T_2.d(layoutCoordinator);
            // Math.round rounds halves upward, so bounds of 10.5, 20.4, 110.5 and 60.5 become 11,
            // 20, 111 and 61.
            final int left = Math.round(bounds.a);
            final int top = Math.round(bounds.b);
            final int right = Math.round(bounds.c);
            final int bottom = Math.round(bounds.d);
            final N0.i_2 boundsInWindow = new N0.i_2(left, top, right, bottom);
            // Skip nodes with empty bounds.
            if (left >= right || top >= bottom) continue;
            // A node counts only when it has both the z0.h_2.e function and the z0.q_2.p action,
            // and the value read through scrollAction.b is above zero.
            final X3.e_2 scrollFn = (X3.e_2) node.d.l.get(z0.h_2.e);
            final z0.g_2 scrollAction = (z0.g_2) node.d.l.get(z0.q_2.p);
            if (scrollFn != null && scrollAction != null
                    && ((Number) ((X3.a_2) scrollAction.b).c()).floatValue() > 0.0F) {
                final int childDepth = depth + 1;
                // The report carries depth + 1, and the recursive call starts its own work list
                // under this node. Nested matches therefore get depth + 2 and so on, while
                // non-matching levels add no depth.
                block.invoke(new y0.k_2(node, childDepth, boundsInWindow, layoutCoordinator));
                visitSemanticsNodes(node, childDepth, block);
            } else {
                // Not scrollable itself: keep searching among its children.
                queue.e(queue.n, node.g(false, false, false));
            }
        }
    }

    /**
     * Callers are serialized on the class lock. The loader is computed once and then returned,
     * except while it is null, when each call repeats the lookup.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            // A thread stored by an earlier call is reused without searching again.
            Thread thread = dynamiteThread;
            ClassLoader contextClassLoader = null;
            if (thread == null) {
                // The search starts from the thread group of the main looper's thread. If that
                // group is null, no thread is found or created and the loader stays null.
                final ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    // Enumeration and thread creation also hold a lock on Void.class, besides the
                    // class lock.
                    synchronized (Void.class) {
                        try {
                            int activeGroupCount = threadGroup.activeGroupCount();
                            final ThreadGroup[] threadGroupArray = new ThreadGroup[activeGroupCount];
                            threadGroup.enumerate(threadGroupArray);
                            ThreadGroup loaderGroup = null;
                            for (int k = 0; k < activeGroupCount; k++) {
                                // Subgroups are searched for one named dynamiteLoader, and one is
                                // created under the main thread's group when none exists.
                                if ("dynamiteLoader".equals(threadGroupArray[k].getName())) {
                                    loaderGroup = threadGroupArray[k];
                                    break;
                                }
                            }
                            if (loaderGroup == null) {
                                loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }

                            int activeCount = loaderGroup.activeCount();
                            final Thread[] threadArray = new Thread[activeCount];
                            loaderGroup.enumerate(threadArray);

                            for (int l = 0; l < activeCount; l++) {
                                // An existing thread named GmsDynamite in that group is reused.
                                // Otherwise a new G4.b_2 thread is started with its context class
                                // loader set to null.
                                if ("GmsDynamite".equals(threadArray[l].getName())) {
                                    thread = threadArray[l];
                                    break;
                                }
                            }
                            if (thread == null) {
                                thread = new G4.b_2(loaderGroup, "GmsDynamite");
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (final SecurityException e) {
                            // A SecurityException only logs, leaving thread as found so far,
                            // possibly null.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                // dynamiteThread is stored even when null, and a null value makes the next call
                // search again.
                dynamiteThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        // dynamiteThread and thread are the same object here. The loader read
                        // under its monitor is null unless it has been set since the thread was
                        // created.
                        contextClassLoader = dynamiteThread.getContextClassLoader();
                    } catch (final SecurityException e2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                    }
                }
            }
            dynamiteClassLoader = contextClassLoader;
        }
        return dynamiteClassLoader;
    }
}
