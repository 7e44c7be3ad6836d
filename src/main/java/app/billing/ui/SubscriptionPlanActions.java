/*
 * Asks the held view model for the URL of one subscription plan, picked by variant, and passes an
 * ExternalUrlOpener bound to this context as the second argument.
 */
package app.billing.ui;

import android.content.Context;

public final class SubscriptionPlanActions implements X3.a_2 {
    public final int variant;
    public final Context context;
    public final SubscriptionViewModel state;

    public SubscriptionPlanActions(SubscriptionViewModel subscriptionViewModel, Context context, int i) {
        this.variant = i;
        this.state = subscriptionViewModel;
        this.context = context;
    }

    @Override
    public final Object c() {
        // Variants 0, 1 and 2 request monthly, 3month and 9month, and any other value requests
        // yearly. Each case builds the opener with a different variant, but ExternalUrlOpener
        // behaves identically for all of them.
        switch (this.variant) {
            case 0:
                ExternalUrlOpener opener = new ExternalUrlOpener(this.context, 2);
                this.state.requestPlanUrl("monthly", opener);
                return K3.o_2.a;
            case 1:
                ExternalUrlOpener opener2 = new ExternalUrlOpener(this.context, 1);
                this.state.requestPlanUrl("3month", opener2);
                return K3.o_2.a;
            case 2:
                ExternalUrlOpener opener3 = new ExternalUrlOpener(this.context, 0);
                this.state.requestPlanUrl("9month", opener3);
                return K3.o_2.a;
            default:
                ExternalUrlOpener opener4 = new ExternalUrlOpener(this.context, 3);
                this.state.requestPlanUrl("yearly", opener4);
                return K3.o_2.a;
        }
    }
}
