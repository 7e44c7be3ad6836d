/*
 * Draws one of two screens through composer calls, and the constructor used picks which one by
 * setting kind. Kind 0 builds a subscription paywall from a SubscriptionUiState and a stored
 * product id. Kind 1 builds a column with a card of two option rows, a link and an optional
 * message taken from a String state. Both paths emit nodes with the same sequence of composer
 * calls, and they cache their click actions in composer slots so the same action objects are
 * reused across calls of l. The casts of owner, uiState and selectedProductId in l are only valid
 * when kind matches the constructor that set those fields.
 */
package app.billing.ui;

import E.A0_2;
import E.e0_2;
import E.g0_2;

import H.V_2;
import H.X0_2;
import H.b0_2;
import H.m0_2;

import P2.u0;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.a0_2;

import app.auth.AuthViewModel;
import app.common.BoundAction;
import app.common.BoundContent;
import app.settings.SignInIntentTask;
import app.theme.AppColors;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.measurement.N_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import q0.G_2;

import app.ui.input.T_2;

public final class PaywallComposable implements X3.e_2 {
    /**
     * 0 selects the paywall branch of l and 1 the other. Only the constructors set it, so the
     * default branch of the switch serves kind 1.
     */
    public final int kind;
    public final X3.a_2 onClick;
    public final a0_2 owner;
    public final Context context;
    /**
     * Kind 0 reads a SubscriptionUiState from this state and kind 1 reads a String from it.
     */
    public final b0_2 uiState;
    /**
     * Typed Object because the two kinds store different things here: a b0_2 holding the chosen
     * product id for kind 0, or a c.e_2 that kind 1 hands to SignInIntentTask.
     */
    public final Object selectedProductId;

    /**
     * Sets kind 0. The paywall branch casts owner back to SubscriptionViewModel for its actions.
     */
    public PaywallComposable(X3.a_2 onClick, SubscriptionViewModel owner, Context context, b0_2 uiState, b0_2 selectedProductId) {
        this.kind = 0;
        this.onClick = onClick;
        this.owner = owner;
        this.context = context;
        this.uiState = uiState;
        this.selectedProductId = selectedProductId;
    }

    /**
     * Sets kind 1. The default branch casts owner back to AuthViewModel and extra back to c.e_2.
     */
    public PaywallComposable(AuthViewModel owner, Context context, c.e_2 selectedProductId, X3.a_2 onClick, b0_2 uiState) {
        this.kind = 1;
        this.owner = owner;
        this.context = context;
        this.selectedProductId = selectedProductId;
        this.onClick = onClick;
        this.uiState = uiState;
    }

    /**
     * Every path returns the unit value. composerArg must be an H.o_2 and changedArg a Number.
     */
    @Override
    public final Object l(Object composerArg, Object changedArg) {
        kotlin.Unit unit = K3.o_2.a;
        X0_2 state = this.uiState;
        X3.a_2 onClick = this.onClick;
        // Marker compared with composer.G() in each cached action below. A slot that still holds
        // it gets a newly built action.
        V_2 empty = H.k_2.a;
        Object extra = this.selectedProductId;
        Context context = this.context;
        a0_2 owner = this.owner;
        T.l_2 modifier = T.l_2.a;
        switch (this.kind) {
            case 0: {
                H.o_2 composer = (H.o_2) composerArg;
                // The body runs unless the low two bits of the mask equal 2 and composer.x() also
                // returns true. For example, a mask of 6 gives 6 & 3 = 2 and leaves the choice to
                // composer.x(), while a mask of 1 gives 1 and always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                    G_2 boxPolicy = q.p_2.e(T.b_2.l, false);
                    int boxHash = composer.P_3;
                    m0_2 boxLocals = composer.m();
                    T.o_2 boxModifier = T.a_2.d(composer, fillMaxSize);
                    s0.j_2.k.getClass();
                    s0.n_2 nodeFactory = s0.i_2.b;
                    // Emits the outer box node. It calls composer.U, then composer.l with the node
                    // factory when composer.O is set, otherwise composer.d0. It then writes the
                    // policy, locals, hash and modifier through H.d_2.O in that order. Every
                    // nested node below repeats this sequence.
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    s0.h_2 policyUpdater = s0.i_2.e;
                    H.d_2.O(composer, policyUpdater, boxPolicy);
                    s0.h_2 localsUpdater = s0.i_2.d;
                    H.d_2.O(composer, localsUpdater, boxLocals);
                    s0.h_2 hashUpdater = s0.i_2.f;
                    // The hash updater runs only when composer.O is set or the value read back by
                    // composer.G() differs from boxHash.
                    if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(boxHash))) {
                        N_2.n(boxHash, composer, boxHash, hashUpdater);
                    }
                    s0.h_2 modifierUpdater = s0.i_2.c;
                    H.d_2.O(composer, modifierUpdater, boxModifier);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    T.o_2 scrollModifier = l2.e_2.w(q.e_2.e(fillMaxSize), l2.e_2.s(composer));
                    q.f_2 arrangement = q.l_2.c;
                    T.e_2 alignment = T.b_2.x;
                    q.v_2 columnPolicy = q.t_2.a(arrangement, alignment, composer, 0);
                    int columnHash = composer.P_3;
                    m0_2 columnLocals = composer.m();
                    T.o_2 columnModifier = T.a_2.d(composer, scrollModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    H.d_2.O(composer, policyUpdater, columnPolicy);
                    H.d_2.O(composer, localsUpdater, columnLocals);
                    if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(columnHash))) {
                        N_2.n(columnHash, composer, columnHash, hashUpdater);
                    }
                    H.d_2.O(composer, modifierUpdater, columnModifier);
                    // The top bar comes before the premium test, so it is drawn in both outcomes
                    // with the same onClick.
                    SubscriptionScreen.TopBar(onClick, composer, 0);
                    // A premium state replaces the whole purchase flow with PremiumContent for the
                    // stored plan. Product rows and PurchaseEffects run only in the else branch.
                    if (((SubscriptionUiState) state.getValue()).isPremium) {
                        // In every branch, each composer.Q with a constant key is closed by a
                        // composer.p(false) on the same path, and each node opened after
                        // composer.U is closed by composer.p(true). Edits must keep these pairs
                        // balanced.
                        composer.Q(451939356);
                        SubscriptionScreen.PremiumContent(((SubscriptionUiState) state.getValue()).plan, onClick, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Q(452195292);
                        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 4));
                        SubscriptionScreen.Header(0, composer);
                        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12));
                        // SubscriptionStatus receives the view model itself, not the snapshot held
                        // in state.
                        SubscriptionScreen.SubscriptionStatus((SubscriptionViewModel) owner, composer, 0);
                        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 14));
                        SubscriptionScreen.Features(0, composer);
                        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20));
                        // This group opens before the loading test, so both outcomes of the test
                        // close it at the same composer.p(false).
                        composer.Q(1261519788);
                        if (((SubscriptionUiState) state.getValue()).loading) {
                            // While loading, a separate box is emitted holding one e0_2.a element,
                            // sized 36 through c_2.f and coloured AppColors.progress.
                            // composer.p(true) closes that box before the group ends.
                            T.o_2 loaderModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.a, 0.0f, 32, 1);
                            G_2 loaderPolicy = q.p_2.e(T.b_2.p, false);
                            int loaderHash = composer.P_3;
                            m0_2 loaderLocals = composer.m();
                            T.o_2 loaderNodeModifier = T.a_2.d(composer, loaderModifier);
                            composer.U();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.d0();
                            }
                            H.d_2.O(composer, policyUpdater, loaderPolicy);
                            H.d_2.O(composer, localsUpdater, loaderLocals);
                            if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(loaderHash))) {
                                N_2.n(loaderHash, composer, loaderHash, hashUpdater);
                            }
                            H.d_2.O(composer, modifierUpdater, loaderNodeModifier);
                            e0_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 36), AppColors.progress, 0.0f, 0L, 0, composer, 6, 28);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.Q(1261541623);
                        // The product list, the purchase button and the secondary buttons appear
                        // only when loading is false and products is non-empty. A loaded but empty
                        // list shows none of them, yet PurchaseEffects still runs.
                        if (!((SubscriptionUiState) state.getValue()).loading && !((Collection) ((SubscriptionUiState) state.getValue()).products).isEmpty()) {
                            // Preselect the yearly product, else the first one.
                            if (((String) ((b0_2) extra).getValue()) == null) {
                                // Runs only while no id is stored, so an id already set is never
                                // overwritten here. With products [monthly, yearly] the loop stops
                                // on the yearly id. With [monthly, weekly] it ends with found
                                // null, and the id comes from L3.m_2.N instead.
                                Iterator it = ((SubscriptionUiState) state.getValue()).products.iterator();
                                Object found;
                                while (true) {
                                    if (!it.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it.next();
                                    if (Y3.h_2.a(((ProductDetails) found).getProductId(), "somon_vpn_yearly")) {
                                        break;
                                    }
                                }
                                ProductDetails productDetails = (ProductDetails) found;
                                Object productId = productDetails != null ? productDetails.getProductId() : null;
                                // This fallback applies when no product matched the yearly id, and
                                // whatever it yields is stored, even null.
                                if (productId == null) {
                                    ProductDetails firstProduct = (ProductDetails) L3.m_2.N(((SubscriptionUiState) state.getValue()).products);
                                    productId = firstProduct != null ? firstProduct.getProductId() : null;
                                }
                                ((b0_2) extra).setValue(productId);
                            }
                            // Rows sit in their own column, built from a_2.e with 20 on the
                            // full-width base and q.i_2(10) between rows.
                            T.o_2 listModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.a, 20, 0.0f, 2);
                            q.i_2 spacing = new q.i_2(10);
                            q.v_2 listPolicy = q.t_2.a(spacing, alignment, composer, 6);
                            int listHash = composer.P_3;
                            m0_2 listLocals = composer.m();
                            T.o_2 listNodeModifier = T.a_2.d(composer, listModifier);
                            s0.j_2.k.getClass();
                            s0.n_2 listNodeFactory = s0.i_2.b;
                            composer.U();
                            if (composer.O) {
                                composer.l(listNodeFactory);
                            } else {
                                composer.d0();
                            }
                            H.d_2.O(composer, s0.i_2.e, listPolicy);
                            H.d_2.O(composer, s0.i_2.d, listLocals);
                            s0.h_2 listHashUpdater = s0.i_2.f;
                            if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(listHash))) {
                                N_2.n(listHash, composer, listHash, listHashUpdater);
                            }
                            H.d_2.O(composer, s0.i_2.c, listNodeModifier);
                            composer.Q(951541580);
                            // A row is marked selected when Y3.h_2.a matches its id with the
                            // stored id, so products sharing an id would all be marked.
                            for (ProductDetails product : (List<ProductDetails>) ((SubscriptionUiState) state.getValue()).products) {
                                boolean isSelected = Y3.h_2.a(product.getProductId(), (String) ((b0_2) extra).getValue());
                                composer.Q(697214606);
                                // The row action BoundAction(product, 4, extra) is built anew only
                                // when composer.h(product) returns true or the slot holds the
                                // marker, and it is written back with composer.a0.
                                boolean productChanged = composer.h(product);
                                Object select = composer.G();
                                if (productChanged || select == empty) {
                                    select = new BoundAction(product, 4, (b0_2) extra);
                                    composer.a0(select);
                                }
                                composer.p(false);
                                SubscriptionScreen.ProductOption(product, isSelected, (X3.a_2) select, composer, 0);
                            }
                            composer.p(false);
                            composer.p(true);
                            q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20));
                            // The stored id is looked up again after the rows. selectedFound stays
                            // null when no product matches it.
                            Iterator selectedIt = ((SubscriptionUiState) state.getValue()).products.iterator();
                            Object selectedFound;
                            while (true) {
                                if (!selectedIt.hasNext()) {
                                    selectedFound = null;
                                    break;
                                }
                                selectedFound = selectedIt.next();
                                if (Y3.h_2.a(((ProductDetails) selectedFound).getProductId(), (String) ((b0_2) extra).getValue())) {
                                    break;
                                }
                            }
                            ProductDetails selectedProduct = (ProductDetails) selectedFound;
                            composer.Q(-77963648);
                            // Follows product, offer list, offer from L3.m_2.N, pricing phases and
                            // phase list, stopping at the first null. A missing selection
                            // therefore ends with pricingPhaseList null.
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = selectedProduct != null ? selectedProduct.getSubscriptionOfferDetails() : null;
                            ProductDetails.SubscriptionOfferDetails offerDetails = subscriptionOfferDetails != null ? (ProductDetails.SubscriptionOfferDetails) L3.m_2.N(subscriptionOfferDetails) : null;
                            ProductDetails.PricingPhases pricingPhases = offerDetails != null ? offerDetails.getPricingPhases() : null;
                            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
                            String buttonText;
                            // The button label depends on whether the offer has a free pricing phase.
                            if (pricingPhaseList != null && pricingPhaseList.size() > 1 && ((ProductDetails.PricingPhase) L3.m_2.M(pricingPhaseList)).getPriceAmountMicros() == 0L) {
                                // Taken only when there are two or more phases and the phase from
                                // L3.m_2.M has priceAmountMicros 0. Phases of 0 and 4,990,000
                                // micros qualify when that phase is the zero one. A single phase
                                // of 0 micros still gets the other resource.
                                composer.Q(1883572301);
                                buttonText = a.a_2.D(2131493152, composer);
                                composer.p(false);
                            } else {
                                composer.Q(1883573771);
                                buttonText = a.a_2.D(2131493153, composer);
                                composer.p(false);
                            }
                            composer.p(false);
                            // False when the lookup found no product. It is passed to
                            // PurchaseButton alongside the label.
                            boolean hasProduct = selectedProduct != null;
                            composer.Q(1261587209);
                            // The purchase action captures context, the selected product (possibly
                            // null) and the view model. It is rebuilt whenever any of the three
                            // composer.h checks returns true.
                            boolean purchaseChanged = composer.h(context) | composer.h(selectedProduct) | composer.h((SubscriptionViewModel) owner);
                            Object purchase = composer.G();
                            if (purchaseChanged || purchase == empty) {
                                purchase = new SubscriptionAction(context, selectedProduct, (SubscriptionViewModel) owner);
                                composer.a0(purchase);
                            }
                            composer.p(false);
                            SubscriptionScreen.PurchaseButton(buttonText, hasProduct, (X3.a_2) purchase, composer, 0);
                            q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10));
                            String note = a.a_2.D(2131493110, composer);
                            long noteColor = AppColors.hint;
                            long noteSize = B4.m_2.p(12);
                            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                            A0_2.b(note, fillMaxWidth, noteColor, noteSize, null, null, null, 0L, null, new M0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
                            q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16));
                            composer.Q(1261612583);
                            boolean restoreChanged = composer.h((SubscriptionViewModel) owner);
                            Object restoreAction = composer.G();
                            if (restoreChanged || restoreAction == empty) {
                                // ViewModelActions(owner, 1) is keyed on the view model alone and
                                // drawn with ButtonLambdas.restoreButtonStyle.
                                restoreAction = new ViewModelActions((SubscriptionViewModel) owner, 1);
                                composer.a0(restoreAction);
                            }
                            composer.p(false);
                            g0_2.d((X3.a_2) restoreAction, fillMaxWidth, false, null, null, null, null, null, ButtonLambdas.restoreButtonStyle, composer, 805306416, 508);
                            // This action uses the Context read through composer.k(T_2.b), not the
                            // context field, and is keyed on that Context alone.
                            Context localContext = (Context) composer.k(T_2.b);
                            composer.Q(1261629878);
                            boolean contextChanged = composer.h(localContext);
                            Object manageAction = composer.G();
                            if (contextChanged || manageAction == empty) {
                                manageAction = new OpenStoreAction(localContext, 0);
                                composer.a0(manageAction);
                            }
                            composer.p(false);
                            g0_2.d((X3.a_2) manageAction, fillMaxWidth, false, null, null, null, null, null, ButtonLambdas.manageButtonStyle, composer, 805306416, 508);
                            // Closing text at size 11, reusing the note colour, with a_2.d(…, 32,
                            // 12) on full width.
                            A0_2.b(a.a_2.D(2131493155, composer), androidx.compose.foundation.layout.a_2.d(fillMaxWidth, 32, 12), noteColor, B4.m_2.p(11), null, null, null, 0L, null, new M0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
                        }
                        composer.p(false);
                        // Runs on every non-premium pass, whether or not products have loaded.
                        SubscriptionScreen.PurchaseEffects((SubscriptionViewModel) owner, composer, 0);
                        composer.p(false);
                    }
                    // The bottom gap of 32 is added in both premium outcomes, just before the
                    // column closes.
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 32));
                    composer.p(true);
                    // After the column closes, a second box child is placed at
                    // boxScope.a(T.b_2.s). Its first argument is true exactly when message is
                    // non-null, and its content is BoundContent(state, 2, owner) wrapped by
                    // P.g_2.b under a fixed key.
                    androidx.compose.animation.a_2.b(((SubscriptionUiState) state.getValue()).message != null, boxScope.a(T.b_2.s), null, null, null, P.g_2.b(-1758390618, new BoundContent(state, 2, (SubscriptionViewModel) owner), composer), composer, 196608);
                    composer.p(true);
                    return unit;
                }
                // Reached when the skip test holds: only composer.L() runs and nothing is emitted.
                composer.L();
                return unit;
            }
            default: {
                H.o_2 composer = (H.o_2) composerArg;
                // Same skip test as kind 0.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    // The column uses q.e_2.e over the full size, then a_2.e with 24, with q.l_2.d
                    // and T.b_2.y as arrangement and alignment.
                    T.o_2 fillModifier = q.e_2.e(androidx.compose.foundation.layout.c_2.b);
                    T.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(fillModifier, 24, 0.0f, 2);
                    T.e_2 alignment = T.b_2.y;
                    q.v_2 columnPolicy = q.t_2.a(q.l_2.d, alignment, composer, 54);
                    int columnHash = composer.P_3;
                    m0_2 columnLocals = composer.m();
                    T.o_2 columnModifier = T.a_2.d(composer, paddedModifier);
                    s0.j_2.k.getClass();
                    s0.n_2 nodeFactory = s0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    s0.h_2 policyUpdater = s0.i_2.e;
                    H.d_2.O(composer, policyUpdater, columnPolicy);
                    s0.h_2 localsUpdater = s0.i_2.d;
                    H.d_2.O(composer, localsUpdater, columnLocals);
                    s0.h_2 hashUpdater = s0.i_2.f;
                    if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(columnHash))) {
                        N_2.n(columnHash, composer, columnHash, hashUpdater);
                    }
                    s0.h_2 modifierUpdater = s0.i_2.c;
                    H.d_2.O(composer, modifierUpdater, columnModifier);
                    // Begins with B4.m_2.a(190, true, true, …), then a title at size 23 in
                    // AppColors.title and a body text at size 15, with gaps of 8 between them.
                    B4.m_2.a(190, true, true, null, composer, 438, 8);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                    A0_2.b(a.a_2.D(2131493174, composer), null, AppColors.title, B4.m_2.p(23), null, G0.k_2.q, null, 0L, null, new M0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                    long textColor = AppColors.text;
                    A0_2.b(a.a_2.D(2131493173, composer), null, textColor, B4.m_2.p(15), null, null, null, 0L, null, new M0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 24));
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    // A2.b_2.A and a4.a_2.h each receive v.e_2.a(26), so the card fill in
                    // AppColors.card and its 1-wide AppColors.border edge use the same value.
                    // a_2.d then adds 16 and 18.
                    T.o_2 cardBackground = androidx.compose.foundation.a_2.b(A2.b_2.A(fillMaxWidth, v.e_2.a(26)), AppColors.card, a0.q_2.a);
                    T.o_2 cardBorder = a4.a_2.h(1, AppColors.border, cardBackground, v.e_2.a(26));
                    T.o_2 cardModifier = androidx.compose.foundation.layout.a_2.d(cardBorder, 16, 18);
                    q.v_2 cardPolicy = q.t_2.a(q.l_2.c, alignment, composer, 48);
                    int cardHash = composer.P_3;
                    m0_2 cardLocals = composer.m();
                    T.o_2 cardNodeModifier = T.a_2.d(composer, cardModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    H.d_2.O(composer, policyUpdater, cardPolicy);
                    H.d_2.O(composer, localsUpdater, cardLocals);
                    if (composer.O || !Y3.h_2.a(composer.G(), Integer.valueOf(cardHash))) {
                        N_2.n(cardHash, composer, cardHash, hashUpdater);
                    }
                    H.d_2.O(composer, modifierUpdater, cardNodeModifier);
                    A0_2.b(a.a_2.D(2131493171, composer), null, textColor, B4.m_2.p(13), null, G0.k_2.o, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12));
                    // This group spans the first option row and the gap after it, closing at the
                    // composer.p(false) that follows the gap.
                    composer.Q(1590768086);
                    g0.f_2 firstIcon = B4.m_2.n();
                    String firstLabel = a.a_2.D(2131493093, composer);
                    composer.Q(1590776438);
                    // The first action is SignInIntentTask(owner, context, extra, 1), rebuilt when
                    // any of those three composer.h checks returns true.
                    boolean signInChanged = composer.h((AuthViewModel) owner) | composer.h(context) | composer.h((c.e_2) extra);
                    Object signIn = composer.G();
                    if (signInChanged || signIn == empty) {
                        signIn = new SignInIntentTask((AuthViewModel) owner, context, (c.e_2) extra, 1);
                        composer.a0(signIn);
                    }
                    composer.p(false);
                    // The third argument is the only flag that differs between the two rows: true
                    // here, false for the second.
                    a.a_2.f(firstIcon, firstLabel, true, (X3.a_2) signIn, composer, 384);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12));
                    composer.p(false);
                    g0.f_2 secondIcon = u0.p();
                    String secondLabel = a.a_2.D(2131493095, composer);
                    composer.Q(1590791406);
                    // The second row reuses SubscriptionAction through its AuthViewModel
                    // constructor, and onClick is checked with composer.f instead of composer.h.
                    boolean secondChanged = composer.h((AuthViewModel) owner) | composer.h(context) | composer.f(onClick);
                    Object secondAction = composer.G();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new SubscriptionAction((AuthViewModel) owner, context, onClick);
                        composer.a0(secondAction);
                    }
                    composer.p(false);
                    a.a_2.f(secondIcon, secondLabel, false, (X3.a_2) secondAction, composer, 384);
                    q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 18));
                    String linkText = a.a_2.D(2131493172, composer);
                    long linkSize = B4.m_2.p(14);
                    // The link text gets a modifier chain: A2.b_2.A with v.e_2.a(12), then
                    // androidx.compose.foundation.a_2.e carrying the cached linkAction, then a_2.d
                    // with 16 and 10.
                    T.o_2 linkClip = A2.b_2.A(modifier, v.e_2.a(12));
                    composer.Q(1590808917);
                    boolean linkChanged = composer.h((AuthViewModel) owner) | composer.f(onClick);
                    Object linkAction = composer.G();
                    if (linkChanged || linkAction == empty) {
                        linkAction = new BoundAction((AuthViewModel) owner, 5, onClick);
                        composer.a0(linkAction);
                    }
                    composer.p(false);
                    A0_2.b(linkText, androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.e(linkClip, false, null, (X3.a_2) linkAction, 7), 16, 10), textColor, linkSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    // Closes the card before the message group opens.
                    composer.p(true);
                    composer.Q(1769314761);
                    // The message and its gap of 16 appear only for a non-empty string. The value
                    // is cast and its length read directly, so it must be a non-null String.
                    if (((String) state.getValue()).length() > 0) {
                        q.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16));
                        // The colour is the w field of the E.w_2 read through composer.k(E.y_2.a),
                        // not an AppColors value.
                        A0_2.b((String) state.getValue(), null, ((E.w_2) composer.k(E.y_2.a)).w, B4.m_2.p(13), null, null, null, 0L, null, new M0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                    }
                    composer.p(false);
                    composer.p(true);
                    return unit;
                }
                composer.L();
                return unit;
            }
        }
    }
}
