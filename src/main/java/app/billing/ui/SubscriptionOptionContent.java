/*
 * Replays a productOption call for one ProductDetails, with its selected flag and click action,
 * each time l runs with a composer.
 */
package app.billing.ui;

import com.android.billingclient.api.ProductDetails;

public final class SubscriptionOptionContent implements X3.e_2 {
    /**
     * Set from the last constructor argument. Every branch in l makes the identical call, so this
     * value does not change what is drawn.
     */
    public final int variant;
    public final ProductDetails productDetails;
    public final boolean selected;
    public final X3.a_2 onClick;
    public final int updateFlag;

    public SubscriptionOptionContent(ProductDetails productDetails, boolean z, X3.a_2 onClick, int i, int i2) {
        this.variant = i2;
        this.productDetails = productDetails;
        this.selected = z;
        this.onClick = onClick;
        this.updateFlag = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int intValue;
        int i = this.variant;
        H.o_2 composer = (H.o_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The stored flag gets its lowest bit set before it reaches H.d_2.R. A flag of 6
                // becomes 7, and a flag of 7 stays 7.
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.productOption(this.productDetails, this.selected, this.onClick, composer, intValue);
                return K3.o_2.a;
            case 1:
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.productOption(this.productDetails, this.selected, this.onClick, composer, intValue);
                return K3.o_2.a;
            case 2:
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.productOption(this.productDetails, this.selected, this.onClick, composer, intValue);
                return K3.o_2.a;
            default:
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.productOption(this.productDetails, this.selected, this.onClick, composer, intValue);
                return K3.o_2.a;
        }
    }
}
