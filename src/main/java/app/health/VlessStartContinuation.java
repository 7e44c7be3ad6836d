/*
 * Carries state for resuming VlessRunner.start. Its e records the resume value, ORs the sign bit
 * into label so that the low bits survive, and re-enters start with two nulls and itself.
 */
package app.health;

import android.content.Context;

import com.drarirel.app.vpn.VlessRunner;

public final class VlessStartContinuation extends Q3.c_2 {
    public final VlessRunner runner;
    public long timeoutMs;
    public Object stateRef;
    public VlessRunner runnerRef;
    public Context context;
    public Object result;
    public int label;

    public VlessStartContinuation(VlessRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        return runner.start(null, null, this);
    }
}
