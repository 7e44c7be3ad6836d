/*
 * Runs one of two click actions, chosen by which constructor built it. The first starts a Google
 * Play Billing purchase for a product's offer. The second opens a Telegram sign-in page in a
 * browser and then calls awaitLogin. The three untyped fields are reused by both cases, so their
 * runtime types depend on variant, and each branch casts them back.
 */
package app.billing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.api.ApiClient;

import app.auth.TelegramAuth;

import app.billing.BillingManager;

import app.billing.PurchasePending;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import l4.K_2;

public final class SubscriptionAction implements X3.a_2 {
    public final int variant;
    /**
     * Holds a possibly null ProductDetails when variant is 0, and a TelegramAuth when variant is
     * 1.
     */
    public final Object productDetails;
    public final Context context;
    /**
     * Holds the SubscriptionViewModel when variant is 0, and the completion action handed to
     * awaitLogin when variant is 1.
     */
    public final Object handler;

    public SubscriptionAction(Context context, ProductDetails productDetails, SubscriptionViewModel subscriptionViewModel) {
        this.variant = 0;
        this.context = context;
        this.productDetails = productDetails;
        this.handler = subscriptionViewModel;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                // A context that is not an Activity, such as an application context, turns the
                // whole purchase branch into a no-op, because launchBillingFlow needs an Activity.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    ProductDetails productDetails = (ProductDetails) this.productDetails;
                    if (productDetails != null) {
                        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.handler;
                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                        if (subscriptionOfferDetails != null) {
                            // The offer is taken from the product's offer list by L3.m_2.N. A null
                            // list or a null result ends the branch without any purchase.
                            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails2 = (ProductDetails.SubscriptionOfferDetails) L3.m_2.N(subscriptionOfferDetails);
                            if (subscriptionOfferDetails2 != null) {
                                String offerToken = subscriptionOfferDetails2.getOfferToken();
                                Y3.h_2.d(offerToken, "getOfferToken(...)");
                                BillingManager billing = subscriptionViewModel.billing;
                                billing.getClass();
                                // The flow parameters wrap a single ProductDetailsParams that
                                // pairs the product with that offer's token.
                                BillingFlowParams params = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(l2.e_2.q(BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails).setOfferToken(offerToken).build())).build();
                                Y3.h_2.d(params, "build(...)");
                                // Mark the purchase as pending before the billing flow opens.
                                PurchasePending pending = PurchasePending.INSTANCE;
                                K_2 purchaseState = billing.purchaseState;
                                purchaseState.getClass();
                                purchaseState.i(null, pending);
                                // The BillingResult from launchBillingFlow is passed to Y3.h_2.d
                                // and is not otherwise inspected here.
                                Y3.h_2.d(billing.billingClient.launchBillingFlow(activity, params), "launchBillingFlow(...)");
                            }
                        }
                    }
                }
                return K3.o_2.a;
            default:
                TelegramAuth auth = (TelegramAuth) this.productDetails;
                String guestId = auth.guestIdStore.getGuestId();
                // A missing guest id becomes an empty string, so the query still carries guest_id,
                // just with no value.
                String guestIdOrEmpty = guestId == null ? "" : guestId;
                ApiClient apiClient = auth.apiClient;
                String baseUrlOverride = apiClient.getBaseUrlOverride();
                // Fall back to the first configured base URL when no override is set.
                String str = z1.a_2.q(baseUrlOverride == null ? (String) L3.m_2.M(apiClient.baseUrls()) : baseUrlOverride, "/auth/telegram/widget?guest_id=", guestIdOrEmpty);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                this.context.startActivity(intent);
                // awaitLogin is called only after startActivity has returned, and it receives the
                // stored completion action.
                auth.awaitLogin((X3.a_2) this.handler);
                return K3.o_2.a;
        }
    }

    public SubscriptionAction(TelegramAuth auth, Context context, X3.a_2 onDone) {
        this.variant = 1;
        this.productDetails = auth;
        this.context = context;
        this.handler = onDone;
    }
}
