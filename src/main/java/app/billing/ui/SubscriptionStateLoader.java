/*
 * Combines four upstream values into one SubscriptionUiState: a product list, a PurchaseState, a
 * loading flag and a message. It adds the premium flag and plan read from the view model's
 * SubscriptionPrefs. invoke copies the values into a fresh loader and runs e on it. e reads
 * preferences at the time of each call, so a stored plan change appears in the next combined
 * state.
 */
package app.billing.ui;

import java.util.List;

import X3.h_2;
import O3.d_2;
import app.billing.PurchaseState;
import app.billing.SubscriptionPrefs;

public final class SubscriptionStateLoader extends Q3.i_2 implements h_2 {
    public List products;
    public PurchaseState purchaseState;
    public boolean loading;
    public String message;
    public final SubscriptionViewModel viewModel;

    public SubscriptionStateLoader(SubscriptionViewModel subscriptionViewModel, d_2 continuation) {
        super(5, continuation);
        this.viewModel = subscriptionViewModel;
    }

    /** The combining call: a new loader takes the four upstream values, then builds the state. */
    @Override
    public final Object invoke(Object products, Object purchaseState, Object loading, Object message, Object continuation) {
        // Each call gets its own instance, so overlapping calls never share fields. The receiver
        // only supplies viewModel.
        SubscriptionStateLoader loader = new SubscriptionStateLoader(this.viewModel, (d_2) continuation);
        loader.products = (List) products;
        loader.purchaseState = (PurchaseState) purchaseState;
        loader.loading = (Boolean) loading;
        loader.message = (String) message;
        return loader.e(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object e(Object obj) {
        a.a_2.E(obj);
        List list = this.products;
        PurchaseState purchaseState = this.purchaseState;
        boolean loading = this.loading;
        String message = this.message;
        SubscriptionViewModel subscriptionViewModel = viewModel;
        SubscriptionPrefs subscriptionPrefs = subscriptionViewModel.prefs;
        boolean isPremium = false;
        // A missing key yields "free", and a null result is mapped to "free" too, so string is
        // never null below.
        String string = subscriptionPrefs.preferences.getString("plan", "free");
        if (string == null) {
            string = "free";
        }
        // An active paid plan stays valid for one day past its expiry time.
        if (!string.equals("free") && subscriptionPrefs.status().equals("active")) {
            long expiresAt = subscriptionPrefs.preferences.getLong("expires_at_ms", 0L);
            // An expiresAt of 0 or less counts as no expiry. With expiresAt = 1,000,000 the plan
            // stays premium until the clock passes 87,400,000 ms.
            if (expiresAt <= 0 || System.currentTimeMillis() <= expiresAt + 86400000) {
                isPremium = true;
            }
        }
        SubscriptionPrefs currentPrefs = subscriptionViewModel.prefs;
        // The plan is read again, with the same fallback, so the state can carry a paid plan while
        // isPremium is false, for example after the extra day or with a status other than active.
        String storedPlan = currentPrefs.preferences.getString("plan", "free");
        return new SubscriptionUiState(isPremium, storedPlan != null ? storedPlan : "free", list, purchaseState, loading, message);
    }
}
