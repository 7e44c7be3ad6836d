/*
 * Carries state for resuming ConnectionHealthChecker.runProbe. Its e records the resume value, ORs
 * the sign bit into label and re-enters runProbe with two null arguments and itself.
 */
package app.health;

import com.drarirel.app.vpn.ConnectionHealthChecker;

public final class ConnectionProbeContinuation extends Q3.c_2 {
    public final ConnectionHealthChecker checker;
    public ConnectionHealthChecker checkerRef;
    public ProbeResult stateRef;
    public ProbeState probeRef;
    public Object result;
    public int label;

    public ConnectionProbeContinuation(ConnectionHealthChecker checker, O3.d_2 completion) {
        super(completion);
        this.checker = checker;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        // The low bits survive, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return checker.runProbe(null, null, this);
    }
}
