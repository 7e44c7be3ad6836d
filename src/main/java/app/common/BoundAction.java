package app.common;

import com.android.billingclient.api.ProductDetails;

/**
 * An action bound to one value by kind: 4 selects a product (its id into the selection state), 5 is
 * the sign-in card's skip link, which stops waiting for a sign-in and goes on.
 */
public final class BoundAction implements X3.a_2 {
    public final Object owner;
    public final int kind;
    public final Object target;

    public BoundAction(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 4:
                ((H.b0_2) this.target).setValue(((ProductDetails) this.owner).getProductId());
                return K3.o_2.a;
            default:
                ((app.auth.TelegramAuth) this.owner).cancelWait();
                return ((X3.a_2) this.target).c();
        }
    }
}
