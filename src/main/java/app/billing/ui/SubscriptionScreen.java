/*
 * Gathers the paywall's sections as static composables, most of which hand on to
 * SubscriptionScreens or SubscriptionComposables. ctx reads the Context from the composition, for
 * strings that take an argument and for the store action. PremiumContent shows a premium account's
 * plan with manage and close buttons. SubscriptionStatus shows the plan cached in
 * SubscriptionPrefs with a refresh button. PurchaseEffects starts a coroutine on the view model
 * before drawing the Platega and promo-code block.
 */
package app.billing.ui;

import app.billing.SubscriptionPrefs;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.app.R;

import compose.Ui;

/** The paywall's sections, as PaywallComposable kind 0 calls them. */
public final class SubscriptionScreen {
    private SubscriptionScreen() {
    }

    private static android.content.Context ctx(H.o_2 composer) {
        return (android.content.Context) composer.k(app.ui.input.T_2.b);
    }

    public static void TopBar(X3.a_2 onBack, H.o_2 composer, int changed) {
        SubscriptionScreens.topBar(onBack, composer, changed);
    }

    /** What a premium user sees: the active plan and a way back. */
    public static void PremiumContent(String plan, X3.a_2 onBack, H.o_2 composer, int changed) {
        Ui.text(composer, Ui.string(composer, R.string.subscription_activated), null);
        // The plan string fills the placeholder in the active-plan text.
        Ui.text(composer, ctx(composer).getString(R.string.subscription_active_plan, plan), null);
        Ui.button(composer, new OpenStoreAction(ctx(composer), 0), null, true, (X3.e_2) (c, f) -> {
            Ui.text(c, Ui.string(c, R.string.subscription_manage), null);
            return kotlin.Unit.INSTANCE;
        });
        // Close reuses labeledButton, so it looks like the refresh button in SubscriptionStatus.
        SubscriptionScreens.labeledButton(Ui.string(composer, R.string.close), onBack, composer, 0);
    }

    public static void Header(int changed, H.o_2 composer) {
        SubscriptionScreens.introBlock(changed, composer);
    }

    /** The plan the cache holds, with a refresh of it from the backend (ViewModelActions 0). */
    public static void SubscriptionStatus(SubscriptionViewModel vm, H.o_2 composer, int changed) {
        SubscriptionPrefs prefs = vm.prefs;
        String plan = prefs.plan();
        // The plan and status are read straight from the prefs on each composition. A plan of
        // "yearly" with status "active" is shown through the active-plan text as "yearly
        // (active)", while "free" gets the free text.
        Ui.text(composer, "free".equals(plan) ? Ui.string(composer, R.string.subscription_status_free)
                : ctx(composer).getString(R.string.subscription_active_plan, plan + " (" + prefs.status() + ")"), null);
        SubscriptionScreens.labeledButton(Ui.string(composer, R.string.subscription_refresh), new ViewModelActions(vm, 0), composer, 0);
    }

    public static void Features(int changed, H.o_2 composer) {
        SubscriptionScreens.detailBlock(changed, composer);
    }

    public static void ProductOption(ProductDetails product, boolean selected, X3.a_2 onSelect, H.o_2 composer, int changed) {
        SubscriptionComposables.productOption(product, selected, onSelect, composer, changed);
    }

    public static void PurchaseButton(String text, boolean enabled, X3.a_2 onClick, H.o_2 composer, int changed) {
        Ui.button(composer, onClick, null, enabled, (X3.e_2) (c, f) -> {
            Ui.text(c, text, null);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Reloads the products and the entitlement once when the paywall shows, then offers the other ways to pay (Platega, promo code). */
    public static void PurchaseEffects(SubscriptionViewModel vm, H.o_2 composer, int changed) {
        // The coroutine calls vm.a with a null first argument; the Platega block below is drawn
        // without waiting for it.
        composer.launch(vm, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> vm.a(null, (kotlin.coroutines.Continuation) cont));
        SubscriptionComposables.subscriptionDetails(vm, composer, changed);
    }
}
