/*
 * Carries state for resuming VpnHealthMonitor.checkHealth. Its e records the resume value, ORs the
 * sign bit into label and calls checkHealth with itself.
 */
package app.health;

public final class HealthProbeContinuation extends Q3.c_2 {
    public final VpnHealthMonitor monitor;
    public VpnHealthMonitor stateRef;
    public Object result;
    public int label;

    public HealthProbeContinuation(VpnHealthMonitor monitor, Q3.c_2 completion) {
        super(completion);
        this.monitor = monitor;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        return monitor.checkHealth(this);
    }
}
