// Stand-in for Google Play Billing's PurchasesResponseListener callback.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, java.util.List<Purchase> purchases);
}
