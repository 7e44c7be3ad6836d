/*
 * Composes the paywall overlay as a column: the current message, or empty text when it is null,
 * above an OK button whose action is ViewModelActions kind 2 on the owner, which must be the
 * SubscriptionViewModel.
 */
package app.common;

import app.billing.ui.SubscriptionUiState;
import app.billing.ui.SubscriptionViewModel;
import app.billing.ui.ViewModelActions;

import compose.Node;
import compose.Ui;

/** The paywall's message overlay (kind 2): the message and an OK that clears it (ViewModelActions 2). */
public final class BoundContent implements X3.f_2 {
    public final H.X0_2 state;
    public final int kind;
    public final Object owner;

    public BoundContent(H.X0_2 state, int kind, Object owner) {
        this.state = state;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object j(Object scope, Object composer, Object changed) {
        // Read before the column is built, so both children use this one value.
        String message = ((SubscriptionUiState) this.state.getValue()).message;
        Ui.layout(composer, Node.COLUMN, null, null, (X3.e_2) (c, f) -> {
            Ui.text(c, message == null ? "" : message, null);
            Ui.button(c, new ViewModelActions((SubscriptionViewModel) this.owner, 2), null, true, app.billing.ui.ButtonLambdas.okButtonStyle);
            return K3.o_2.a;
        });
        return K3.o_2.a;
    }
}
