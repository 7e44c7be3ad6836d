package B3;

import app.settings.SettingsTasksKt;
import app.settings.SettingsViewModel;

/** Settings actions on the view model and a dialog flag; kind 2 confirms the account deletion. */
public final class ViewModelLambda implements X3.a_2 {
    public final SettingsViewModel viewModel;
    public final int kind;
    public final H.b0_2 state;

    public ViewModelLambda(SettingsViewModel viewModel, int kind, H.b0_2 state) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c() {
        this.state.setValue(Boolean.FALSE);
        if (this.kind == 2) {
            SettingsTasksKt.deleteAccount(this.viewModel);
        }
        return K3.o_2.a;
    }
}
