// Stand-in for Google Play Billing's BillingClient: lists products from the catalogue below and answers unpaid (a launched purchase ends user-cancelled; no purchases are found) unless a test adds to testPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    /** The store's catalogue: the subscriptions this stand-in offers. */
    public static final List<ProductDetails> CATALOGUE = Arrays.asList(
            new ProductDetails("somon_vpn_monthly", "Premium (1 month)",
                    new ProductDetails.SubscriptionOfferDetails("offer-monthly", new ProductDetails.PricingPhase(4_990_000L, "$4.99", "P1M"))),
            new ProductDetails("somon_vpn_yearly", "Premium (1 year)",
                    new ProductDetails.SubscriptionOfferDetails("offer-yearly-trial", new ProductDetails.PricingPhase(0L, "Free", "P1W"),
                            new ProductDetails.PricingPhase(29_990_000L, "$29.99", "P1Y"))));

    /** Test-only: purchases the store holds. Only tests add to it; empty, nothing is ever paid. */
    public static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Unlike Play, which shows its purchase screen for the product in params, this stub ignores
     * params and at once posts to the listener on the UI thread: USER_CANCELED with null purchases
     * while testPurchases is empty, else OK with a copy of every test purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = testPurchases.isEmpty() ? new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not completed")
                : new BillingResult(BillingResponseCode.OK, "");
        activity.runOnUiThread(() -> listener.onPurchasesUpdated(result, testPurchases.isEmpty() ? null : new ArrayList<>(testPurchases)));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * The callback runs at once on the calling thread here, not later as in Play.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener callback) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : CATALOGUE) {
                if (details.getProductId().equals(product.productId)) {
                    found.add(details);
                }
            }
        }
        callback.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /**
     * Params are ignored and the callback runs at once on the calling thread.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener callback) {
        callback.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(testPurchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener callback) {
        boolean known = false;
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                known = true;
                // Play reports an acknowledged purchase as acknowledged from then on.
                try {
                    testPurchases.set(testPurchases.indexOf(purchase), new Purchase(new org.json.JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString(), ""));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        callback.onAcknowledgePurchaseResponse(new BillingResult(known ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; Play's builder refuses to build unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
