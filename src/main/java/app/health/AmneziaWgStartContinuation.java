/*
 * Carries state for resuming AmneziaWgRunner.start. Its e records the value it is resumed with,
 * then re-enters start with two null arguments and itself.
 */
package app.health;

import android.content.Context;

import com.drarirel.app.vpn.AmneziaWgRunner;

public final class AmneziaWgStartContinuation extends Q3.c_2 {
    public final AmneziaWgRunner runner;
    public AmneziaWgRunner runnerRef;
    public Context context;
    public RunnerState stateRef;
    public Object result;
    public int label;

    public AmneziaWgStartContinuation(AmneziaWgRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        // Only the sign bit is ORed in and the low bits are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return runner.start(null, null, this);
    }
}
