/*
 * Continuation used by HomeViewModel.refreshServers. When resumed, e keeps the incoming value in
 * result, marks resumeState and calls refreshServers(false, this) again so the suspended work
 * carries on.
 */
package app.home;

public final class ResumableStateCollector extends Q3.c_2 {
    public HomeViewModel savedViewModel;
    public boolean savedFlag;
    public Object result;
    public int resumeState;
    public final HomeViewModel viewModel;

    public ResumableStateCollector(HomeViewModel viewModel, Q3.c_2 continuationBase) {
        super(continuationBase);
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object obj) {
        result = obj;
        // Flag the continuation as resumed before re-entering the state machine
        resumeState |= Integer.MIN_VALUE;
        return viewModel.refreshServers(false, this);
    }
}
