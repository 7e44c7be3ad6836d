/*
 * Runs one of three actions on the held view model. Variants 0 and 1 pass a new RefreshTask or
 * RestoreTask, together with V_2.h of the view model, to i4.y_2.t. Any other variant calls
 * pendingState.h with null.
 */
package app.billing.ui;

import androidx.lifecycle.V_2;

public final class ViewModelActions implements X3.a_2 {
    public final int variant;
    public final SubscriptionViewModel state;

    public ViewModelActions(SubscriptionViewModel subscriptionViewModel, int i) {
        this.variant = i;
        this.state = subscriptionViewModel;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                SubscriptionViewModel subscriptionViewModel = this.state;
                // Each invocation builds a fresh task, so repeated calls create separate tasks.
                i4.y_2.t(V_2.h(subscriptionViewModel), null, 0, new RefreshTask(subscriptionViewModel, null), 3);
                return K3.o_2.a;
            case 1:
                SubscriptionViewModel subscriptionViewModel2 = this.state;
                i4.y_2.t(V_2.h(subscriptionViewModel2), null, 0, new RestoreTask(subscriptionViewModel2, null), 3);
                return K3.o_2.a;
            default:
                this.state.pendingState.h(null);
                return K3.o_2.a;
        }
    }
}
