package screens;

import app.settings.SettingsViewModel;

/** A dialog's state on a screen: whether it is open, and the view model it acts on. */
public final class ScreenState {
    public final SettingsViewModel viewModel;
    public final H.b0_2 open;

    public ScreenState(SettingsViewModel viewModel, H.b0_2 open) {
        this.viewModel = viewModel;
        this.open = open;
    }
}
