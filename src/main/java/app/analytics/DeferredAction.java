/*
 * Runnable that applies a stored long to a RunnerState target when run; the kind chosen at
 * construction decides which subtype the target is cast to, so a mismatched pair fails with
 * ClassCastException when run.
 */
package app.analytics;

public final class DeferredAction implements Runnable {

    public final int kind;   // 0 = runAt(value), otherwise record value and clear the pending action
    public final long value;
    public final RunnerState target;

    public DeferredAction(RunnerState target, long value, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TaskRunner) target).runAt(value);
                break;
            default:
                ReleaseHolder holder = (ReleaseHolder) target;
                holder.context.getTimers().record(value);
                holder.pending = null;
                break;
        }
    }
}
