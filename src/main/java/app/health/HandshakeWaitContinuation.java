/*
 * Carries state for resuming AmneziaWgRunner.waitForHandshake. Its e records the resume value, ORs
 * the sign bit into label and re-enters waitForHandshake with itself.
 */
package app.health;

import com.drarirel.app.vpn.AmneziaWgRunner;

public final class HandshakeWaitContinuation extends Q3.c_2 {
    public final AmneziaWgRunner runner;
    public AmneziaWgRunner runnerRef;
    public long timeoutMs;
    public Object result;
    public int label;

    public HandshakeWaitContinuation(AmneziaWgRunner runner, O3.d_2 completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object e(Object resultObj) {
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        return runner.waitForHandshake(this);
    }
}
