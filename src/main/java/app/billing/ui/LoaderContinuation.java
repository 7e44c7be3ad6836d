/*
 * Holds the resume value and a label for SubscriptionLoader.a. e stores the value, sets the sign
 * bit of label and calls viewModel.a(null, this) again with this object.
 */
package app.billing.ui;

public final class LoaderContinuation extends Q3.c_2 {
    public Object result;
    public int label;
    public SubscriptionLoader store;
    public final SubscriptionLoader viewModel;

    public LoaderContinuation(SubscriptionLoader subscriptionViewModel, O3.d_2 continuation) {
        super(continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object e(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return viewModel.a(null, this);
    }
}
