/*
 * Immutable snapshot that the paywall reads on each pass: the premium flag, the plan, the
 * products, the purchase state, the loading flag and an optional message. equals and hashCode
 * cover all six fields, so two snapshots built from equal values compare equal and hash alike.
 * toString lists every field by name.
 */
package app.billing.ui;

import app.billing.PurchaseState;

import com.google.android.gms.internal.measurement.N_2;

import java.util.List;

public final class SubscriptionUiState {
    public final boolean isPremium;
    public final String plan;
    public final List products;
    public final PurchaseState purchaseState;
    public final boolean loading;
    public final String message;

    /**
     * plan, products and purchaseState each go through Y3.h_2.e with their names. message does
     * not, and a null message makes the paywall's message flag false.
     */
    public SubscriptionUiState(boolean isPremium, String plan, List products, PurchaseState purchaseState, boolean loading, String message) {
        Y3.h_2.e(plan, "plan");
        Y3.h_2.e(products, "products");
        Y3.h_2.e(purchaseState, "purchaseState");
        this.isPremium = isPremium;
        this.plan = plan;
        this.products = products;
        this.purchaseState = purchaseState;
        this.loading = loading;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionUiState)) {
            return false;
        }
        SubscriptionUiState subscriptionUiState = (SubscriptionUiState) obj;
        // Booleans are compared directly, and the other fields go through Y3.h_2.a. message may be
        // null on either side.
        if (this.isPremium != subscriptionUiState.isPremium) {
            return false;
        }
        if (!Y3.h_2.a(this.plan, subscriptionUiState.plan)) {
            return false;
        }
        if (!Y3.h_2.a(this.products, subscriptionUiState.products)) {
            return false;
        }
        if (!Y3.h_2.a(this.purchaseState, subscriptionUiState.purchaseState)) {
            return false;
        }
        if (this.loading != subscriptionUiState.loading) {
            return false;
        }
        return Y3.h_2.a(this.message, subscriptionUiState.message);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with 31 as the step factor. A null message adds
        // 0.
        int g = N_2.g((this.purchaseState.hashCode() + ((this.products.hashCode() + z.i_2.a(this.plan, Boolean.hashCode(this.isPremium) * 31, 31)) * 31)) * 31, 31, this.loading);
        String str = this.message;
        return g + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "SubscriptionUiState(isPremium=" + this.isPremium + ", plan=" + this.plan + ", products=" + this.products + ", purchaseState=" + this.purchaseState + ", loading=" + this.loading + ", message=" + this.message + ")";
    }
}
