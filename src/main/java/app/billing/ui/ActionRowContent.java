/*
 * Holds the arguments for one SubscriptionComposables.actionRow call and replays them each time l
 * runs with a composer. updateFlag is passed on with its lowest bit set, and updateFlag2 is passed
 * unchanged.
 */
package app.billing.ui;

public final class ActionRowContent implements X3.e_2 {
    public final boolean enabled;
    public final X3.a_2 onClick;
    public final T.o_2 style;
    public final String subtitle;
    public final String title;
    public final int updateFlag;
    public final int updateFlag2;

    public ActionRowContent(String str, String str2, T.o_2 modifier, boolean z, X3.a_2 onClick, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.style = modifier;
        this.enabled = z;
        this.onClick = onClick;
        this.updateFlag = i;
        this.updateFlag2 = i2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        H.o_2 composer = (H.o_2) obj;
        ((Integer) obj2).getClass();
        SubscriptionComposables.actionRow(this.title, this.subtitle, this.style, this.enabled, this.onClick, composer, H.d_2.R(this.updateFlag | 1), this.updateFlag2);
        return K3.o_2.a;
    }
}
