/*
 * Takes the AmneziaWG tunnel down. l copies the action bound to the completion in its second
 * argument and runs e, which sets runner.tunnel to DOWN with a null config and returns setState's
 * result.
 */
package app.health;

import com.drarirel.app.vpn.AmneziaWgRunner;

import org.amnezia.awg.backend.GoBackend;
import org.amnezia.awg.backend.Tunnel;

public final class TunnelDownAction extends Q3.i_2 implements X3.e_2 {
    public final GoBackend backend;
    public final AmneziaWgRunner runner;

    public TunnelDownAction(GoBackend backend, AmneziaWgRunner runner, O3.d_2 completion) {
        super(2, completion);
        this.backend = backend;
        this.runner = runner;
    }

    @Override
    public final O3.d_2 a(O3.d_2 completion, Object value) {
        return new TunnelDownAction(backend, runner, completion);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        return ((TunnelDownAction) a((O3.d_2) p2, p1)).e(K3.o_2.a);
    }

    @Override
    public final Object e(Object resultObj) {
        a.a_2.E(resultObj);
        // With a null backend, e returns null without reading runner, so runner may also be null
        // in that case.
        if (backend == null) return null;
        try {
            return backend.setState(runner.tunnel, Tunnel.State.DOWN, null);
        } catch (Exception ex) {
            // A checked exception from setState leaves e unwrapped through rethrow.
            throw rethrow(ex);
        }
    }

    // Passes a checked exception on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
