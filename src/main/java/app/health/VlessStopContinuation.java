/*
 * Carries state for resuming VlessRunner.stop. Its e records the resume value, ORs the sign bit
 * into label and calls stop with null and itself.
 */
package app.health;

import com.drarirel.app.vpn.VlessRunner;

public final class VlessStopContinuation extends Q3.c_2 {
    public final VlessRunner runner;
    public Object result;
    public int label;

    public VlessStopContinuation(VlessRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        return runner.stop(null, this);
    }
}
