/*
 * Draws the paywall's small pieces: clickable rows of a title over a subtitle, and one row per
 * Play product with a selection mark and a price text. It also draws the Platega block of four
 * plan rows, plus a promo-code field with an apply button. productOption builds its price text
 * from the product's first offer before drawing. The promo code stays in composition state until
 * apply reads it.
 */
package app.billing.ui;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.app.R;

import compose.Node;
import compose.Ui;

import java.util.List;

/** Subscription composables: option rows, the Platega plans and the promo code. */
public final class SubscriptionComposables {
    private SubscriptionComposables() {
    }

    /** A clickable row of a title over a subtitle. */
    public static void actionRow(String title, String subtitle, T.o_2 modifier, boolean enabled, X3.a_2 onClick, H.o_2 composer, int changed, int defaults) {
        Ui.button(composer, onClick, modifier, enabled, (X3.e_2) (c, f) -> {
            Ui.text(c, title, null);
            // A null subtitle leaves just the title.
            if (subtitle != null) {
                Ui.text(c, subtitle, null);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** One product: its selection mark, name and price per period (a free trial phase named first). */
    public static void productOption(ProductDetails product, boolean selected, X3.a_2 onClick, H.o_2 composer, int changed) {
        StringBuilder price = new StringBuilder();
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // Products without subscription offers get an empty price text.
        if (offers != null && !offers.isEmpty()) {
            for (ProductDetails.PricingPhase phase : offers.get(0).getPricingPhases().getPricingPhaseList()) {
                // Phases are joined in order, so a free one-week trial followed by a monthly price
                // gives, for example, "Free / P1W, then $4.99 / P1M"; only the first offer is
                // read.
                price.append(price.length() > 0 ? ", then " : "").append(phase.getFormattedPrice()).append(" / ").append(phase.getBillingPeriod());
            }
        }
        // The click handler sits on the row's modifier, so the whole row selects the product.
        Ui.layout(composer, Node.ROW, androidx.compose.foundation.a_2.e(T.l_2.a, true, null, onClick, 7), null, (X3.e_2) (c, f) -> {
            toggle(selected, (H.o_2) c, 0);
            Ui.text(c, product.getName(), null);
            Ui.text(c, price.toString(), null);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void subscriptionScreen(SubscriptionViewModel vm, H.o_2 composer, int changed) {
        SubscriptionScreens.subscriptionScreen(() -> kotlin.Unit.INSTANCE, vm, composer, changed);
    }

    /** Platega: one row per plan opening its payment page; the promo code. */
    public static void subscriptionDetails(SubscriptionViewModel vm, H.o_2 composer, int changed) {
        Context context = (Context) composer.k(app.ui.input.T_2.b);
        Ui.text(composer, Ui.string(composer, R.string.subscription_other_payment), null);
        int[] labels = {R.string.subscription_plan_monthly, R.string.subscription_plan_3month, R.string.subscription_plan_9month, R.string.subscription_plan_yearly};
        for (int i = 0; i < labels.length; i++) {
            // Each row's action gets that row's index in labels, from 0 for monthly to 3 for
            // yearly.
            actionRow(Ui.string(composer, labels[i]), null, null, true, new SubscriptionPlanActions(vm, context, i), composer, 0, 0);
        }
        H.b0_2 code = (H.b0_2) composer.remember(vm, () -> new H.b0_2(""));
        Ui.text(composer, Ui.string(composer, R.string.promo_code), null);
        Ui.field(composer, (String) code.getValue(), new app.settings.InputStateUpdater(code, 2), true, null);
        Ui.button(composer, (X3.a_2) () -> {
            // The code is read at the moment of the click, so the latest typed text goes to
            // applyPromo, even when it is empty.
            vm.applyPromo((String) code.getValue());
            return kotlin.Unit.INSTANCE;
        }, null, true, (X3.e_2) (c, f) -> {
            Ui.text(c, Ui.string(c, R.string.promo_apply), null);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The selection mark of an option. */
    public static void toggle(boolean enabled, H.o_2 composer, int changed) {
        Ui.text(composer, enabled ? "(\u2022)" : "( )", null);
    }
}
