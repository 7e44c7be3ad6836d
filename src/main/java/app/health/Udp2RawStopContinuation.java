/*
 * Carries state for resuming Udp2RawWgRunner.stop. Its e records the resume value, ORs the sign
 * bit into label and re-enters stop with itself.
 */
package app.health;

import com.drarirel.app.vpn.Udp2RawWgRunner;

public final class Udp2RawStopContinuation extends Q3.c_2 {
    public final Udp2RawWgRunner runner;
    public Udp2RawWgRunner runnerRef;
    public Object result;
    public int label;

    public Udp2RawStopContinuation(Udp2RawWgRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        return runner.stop(this);
    }
}
