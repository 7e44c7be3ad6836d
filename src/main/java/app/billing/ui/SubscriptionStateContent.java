/*
 * Replays a SubscriptionComposables call for the held view model each time l runs. Variant 0 draws
 * subscriptionScreen, and any other variant draws subscriptionDetails.
 */
package app.billing.ui;

public final class SubscriptionStateContent implements X3.e_2 {
    public final int variant;
    public final SubscriptionViewModel state;
    public final int updateFlag;

    public SubscriptionStateContent(SubscriptionViewModel subscriptionViewModel, int i, int i2) {
        this.variant = i2;
        this.state = subscriptionViewModel;
        this.updateFlag = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int intValue;
        switch (this.variant) {
            case 0:
                H.o_2 composer = (H.o_2) obj;
                ((Integer) obj2).intValue();
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.subscriptionScreen(this.state, composer, intValue);
                return K3.o_2.a;
            default:
                H.o_2 composer2 = (H.o_2) obj;
                ((Integer) obj2).intValue();
                intValue = H.d_2.R(this.updateFlag | 1);
                SubscriptionComposables.subscriptionDetails(this.state, composer2, intValue);
                return K3.o_2.a;
        }
    }
}
