/*
 * Replays SubscriptionComposables.toggle with the stored enabled value each time l runs, passing
 * updateFlag with its lowest bit set through H.d_2.R. The Integer argument is unboxed and ignored.
 */
package app.billing.ui;

public final class ToggleContent implements X3.e_2 {
    public final boolean enabled;
    public final int updateFlag;

    public ToggleContent(int i, boolean z) {
        this.enabled = z;
        this.updateFlag = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        H.o_2 composer = (H.o_2) obj;
        ((Integer) obj2).intValue();
        SubscriptionComposables.toggle(this.enabled, composer, H.d_2.R(this.updateFlag | 1));
        return K3.o_2.a;
    }
}
