/*
 * Carries state for resuming Udp2RawWgRunner.start. Its e stores the resume value in resultValue,
 * leaving result unset, ORs the sign bit into label and re-enters start with two nulls and itself.
 */
package app.health;

import android.content.Context;

import com.drarirel.app.vpn.Udp2RawWgRunner;

public final class Udp2RawStartContinuation extends Q3.c_2 {
    public final Udp2RawWgRunner runner;
    public Context context;
    public Udp2RawWgRunner runnerRef;
    public RunnerState stateRef;
    public Object resultValue;
    public Object result;
    public int label;

    public Udp2RawStartContinuation(Udp2RawWgRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.resultValue = resultObj;
        this.label |= Integer.MIN_VALUE;
        return runner.start(null, null, this);
    }
}
