package app.common;

import app.home.HomeViewModel;

/** Home's small click actions by kind; kind 8 opens the server picker of the view model it holds. */
public final class HomeClickAction implements X3.a_2 {
    private final int kind;
    private final HomeViewModel viewModel;

    public HomeClickAction(int kind, HomeViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c() {
        if (kind == 8 && viewModel != null) {
            viewModel.showServerPicker(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
