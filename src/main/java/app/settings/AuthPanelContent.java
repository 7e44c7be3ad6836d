/*
 * Renders the authentication block of the settings screen from one SettingsAuthState and three
 * callbacks captured at construction. Each call to l either skips under the changed-flag test or
 * picks one of two layouts on isAnonymous. The anonymous layout is an info row followed by two
 * sign-in buttons and a close button. The signed-in layout is a row holding a badge box and a
 * column with the provider label and account, followed by a close button. Every row, box and
 * column is emitted on the one composer by the same node sequence, and the group-opening calls are
 * closed in nesting order before Unit is returned.
 */
package app.settings;

import E.A0_2;
import E.H_2;

import E3.AppColors;

import H.m0_2;

import P2.u0;

import androidx.compose.foundation.layout.FillElement;

import q.N_2;
import q.O_2;
import q.P_2;

import q0.G_2;

/**
 * All fields are final and the state is read once per call to l, so showing a different
 * SettingsAuthState takes a new instance.
 */
public final class AuthPanelContent implements X3.e_2 {
    public final SettingsAuthState state;
    /**
     * onPrimaryClick and onSecondaryClick are wired only in the anonymous layout; onCloseClick is
     * wired in both.
     */
    public final X3.a_2 onPrimaryClick;
    public final X3.a_2 onSecondaryClick;
    public final X3.a_2 onCloseClick;

    public AuthPanelContent(SettingsAuthState settingsAuthState, X3.a_2 onPrimaryClick, X3.a_2 onSecondaryClick,
            X3.a_2 onCloseClick) {
        state = settingsAuthState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object l(Object composerObj, Object changedObj) {
        H.o_2 composer = (H.o_2) composerObj;
        // The body is skipped only when the low two bits of the changed flag equal 2 and
        // composer.x() also returns true. For example, a flag of 6 gives 6 & 3 = 2 and can skip,
        // while a flag of 3 gives 3 and always composes.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            SettingsAuthState authState = state;
            boolean isAnonymous = authState.isAnonymous;
            P_2 rowScope = P_2.a;
            a0.p_2 rectangleShape = a0.q_2.a;
            T.l_2 baseModifier = T.l_2.a;
            X3.a_2 onClose = onCloseClick;
            // The Q(key) and U() calls below nest like brackets: each U() is closed by a later
            // p(true) and each Q(key) by a p(false). Moving or dropping one shifts every later
            // group.
            if (isAnonymous) {
                // Not signed in: info row followed by the sign-in actions
                composer.Q(699221585);
                T.o_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a,
                        a0.w_2.b(AppColors.surface, 0.7F), rectangleShape);
                float spacing = 12;
                T.o_2 padded = androidx.compose.foundation.layout.a_2.d(background, 16, spacing);
                q.d_2 arrangement = q.l_2.a;
                // The row gap reuses spacing, the same 12 used for the vertical padding just
                // above, so changing spacing changes both.
                O_2 rowPolicy = N_2.a(new q.i_2(spacing), T.b_2.u, composer, 6);
                int compositeKey = composer.P_3;
                m0_2 localMap = composer.m();
                T.o_2 materialized = T.a_2.d(composer, padded);
                s0.j_2.k.getClass();
                s0.n_2 nodeFactory = s0.i_2.b;
                composer.U();
                // This node sequence repeats for every row, box and column here. It takes the
                // composite key, local map and materialized modifier first, branches on composer.O
                // between l(nodeFactory) and d0(), then sets policy, local map, key and modifier
                // in that order.
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                H.d_2.O(composer, s0.i_2.e, rowPolicy);
                H.d_2.O(composer, s0.i_2.d, localMap);
                s0.h_2 setCompositeKey = s0.i_2.f;
                // The composite key is written when composer.O is set or when the check against
                // composer.G() fails; otherwise it is left as stored.
                if (composer.O || !Y3.h_2.a(composer.G(), compositeKey)) {
                    com.google.android.gms.internal.measurement.N_2.n(compositeKey, composer, compositeKey, setCompositeKey);
                }
                H.d_2.O(composer, s0.i_2.c, materialized);
                g0.f_2 infoIcon = l2.e_2.n();
                long primary = AppColors.primary;
                H_2.a(infoIcon, null,
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.f(baseModifier, 20), 0.0F,
                        2, 0.0F, 0.0F, 13), primary, composer, 432, 0);
                String infoText = a.a_2.D(2131493075, composer);
                long textColor = AppColors.textPrimary;
                long textSize = B4.m_2.p(12);
                A0_2.b(infoText, P_2.a(rowScope, baseModifier), textColor, textSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131056);
                // Closes the info row opened by U(), so the spacers and buttons after it are
                // siblings of the row, not its children.
                composer.p(true);
                A2.b_2.itemSpacer(0, composer);
                // This group brackets only the first sign-in button and its spacer; the p(false)
                // right after closes it before the second button.
                composer.Q(-2055626941);
                A2.b_2.signInButton(B4.m_2.n(), a.a_2.D(2131493093, composer), onPrimaryClick, composer, 0);
                A2.b_2.itemSpacer(0, composer);
                composer.p(false);
                A2.b_2.signInButton(u0.p(), a.a_2.D(2131493095, composer), onSecondaryClick, composer, 0);
                A2.b_2.itemSpacer(0, composer);
                A2.b_2.closeButton(onClose, composer, 0);
                // Closes the group opened by this branch's first Q call.
                composer.p(false);
            } else {
                // Signed in: provider badge with the provider label and account name
                composer.Q(700725612);
                // The label resource depends on authProvider: one for "google", one for
                // "telegram", and a third for any other value. Each choice sits in its own
                // balanced Q/p(false) pair.
                String provider = authState.authProvider;
                String providerLabel;
                if (Y3.h_2.a(provider, "google")) {
                    composer.Q(-2055604031);
                    providerLabel = a.a_2.D(2131493086, composer);
                    composer.p(false);
                } else if (Y3.h_2.a(provider, "telegram")) {
                    composer.Q(-2055600957);
                    providerLabel = a.a_2.D(2131493087, composer);
                    composer.p(false);
                } else {
                    composer.Q(-2055598587);
                    providerLabel = a.a_2.D(2131493074, composer);
                    composer.p(false);
                }
                // The account text falls back from email to displayName to an empty string. With
                // email null and displayName "Ann" it shows "Ann"; with both null it is "", which
                // later hides the account line.
                String account = authState.email;
                if (account == null) {
                    String displayName = authState.displayName;
                    account = displayName == null ? "" : displayName;
                }
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                float mediumSize = 16;
                T.o_2 padded = androidx.compose.foundation.layout.a_2.d(fillWidth, mediumSize, 14);
                T.f_2 centerVertically = T.b_2.v;
                q.d_2 arrangement = q.l_2.a;
                O_2 rowPolicy = N_2.a(new q.i_2(12), centerVertically, composer, 54);
                int compositeKey = composer.P_3;
                m0_2 localMap = composer.m();
                T.o_2 materialized = T.a_2.d(composer, padded);
                s0.j_2.k.getClass();
                s0.n_2 nodeFactory = s0.i_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                s0.h_2 setMeasurePolicy = s0.i_2.e;
                H.d_2.O(composer, setMeasurePolicy, rowPolicy);
                s0.h_2 setLocalMap = s0.i_2.d;
                H.d_2.O(composer, setLocalMap, localMap);
                s0.h_2 setCompositeKey = s0.i_2.f;
                if (composer.O || !Y3.h_2.a(composer.G(), compositeKey)) {
                    com.google.android.gms.internal.measurement.N_2.n(compositeKey, composer, compositeKey, setCompositeKey);
                }
                s0.h_2 setModifier = s0.i_2.c;
                H.d_2.O(composer, setModifier, materialized);
                // The badge is a 32-unit box whose icon inside uses mediumSize, 16 units, the same
                // value as the row's horizontal padding.
                T.o_2 clipped = A2.b_2.A(androidx.compose.foundation.layout.c_2.f(baseModifier, 32), v.e_2.a);
                long accent = AppColors.accent;
                T.o_2 badge = androidx.compose.foundation.a_2.b(clipped, a0.w_2.b(accent, 0.15F), rectangleShape);
                // The badge box reuses nodeFactory and the setters captured for the row, so only
                // its policy, map, key and modifier differ.
                G_2 boxPolicy = q.p_2.e(T.b_2.p, false);
                int boxKey = composer.P_3;
                m0_2 boxLocalMap = composer.m();
                T.o_2 boxModifier = T.a_2.d(composer, badge);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                H.d_2.O(composer, setMeasurePolicy, boxPolicy);
                H.d_2.O(composer, setLocalMap, boxLocalMap);
                if (composer.O || !Y3.h_2.a(composer.G(), boxKey)) {
                    com.google.android.gms.internal.measurement.N_2.n(boxKey, composer, boxKey, setCompositeKey);
                }
                H.d_2.O(composer, setModifier, boxModifier);
                H_2.a(a.a_2.t(), null, androidx.compose.foundation.layout.c_2.f(baseModifier, mediumSize), accent, composer,
                        432, 0);
                // Closes the badge box, making the column that follows the row's second child.
                composer.p(true);
                T.o_2 columnModifier = P_2.a(rowScope, baseModifier);
                q.v_2 columnPolicy = q.t_2.a(q.l_2.c, T.b_2.x, composer, 0);
                int columnKey = composer.P_3;
                m0_2 columnLocalMap = composer.m();
                T.o_2 columnMaterialized = T.a_2.d(composer, columnModifier);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                H.d_2.O(composer, setMeasurePolicy, columnPolicy);
                H.d_2.O(composer, setLocalMap, columnLocalMap);
                if (composer.O || !Y3.h_2.a(composer.G(), columnKey)) {
                    com.google.android.gms.internal.measurement.N_2.n(columnKey, composer, columnKey, setCompositeKey);
                }
                H.d_2.O(composer, setModifier, columnMaterialized);
                A0_2.b(providerLabel, null, AppColors.textSecondary, B4.m_2.p(14), null, G0.k_2.o, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.Q(-2133390289);
                // The account line is emitted only when non-empty, inside its own Q group, so the
                // group stays balanced whether or not the text appears.
                if (account.length() > 0) {
                    A0_2.b(account, null, AppColors.textPrimary, B4.m_2.p(12), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3072, 0, 131058);
                }
                composer.p(false);
                // The first p(true) closes the column and the second closes the row, so the spacer
                // and close button sit outside the row.
                composer.p(true);
                composer.p(true);
                A2.b_2.itemSpacer(0, composer);
                A2.b_2.closeButton(onClose, composer, 0);
                composer.p(false);
            }
        }
        return K3.o_2.a;
    }
}
