/*
 * Carries state for resuming AmneziaWgRunner.stop. Its e records the value it is resumed with,
 * then re-enters stop with itself as the only argument.
 */
package app.health;

import com.drarirel.app.vpn.AmneziaWgRunner;

import org.amnezia.awg.backend.GoBackend;

public final class AmneziaWgStopContinuation extends Q3.c_2 {
    public final AmneziaWgRunner runner;
    public GoBackend backendRef;
    public AmneziaWgRunner runnerRef;
    public Object result;
    public int label;

    public AmneziaWgStopContinuation(AmneziaWgRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        // ORing in the sign bit keeps the low bits, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return runner.stop(this);
    }
}
