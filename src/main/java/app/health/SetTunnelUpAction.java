/*
 * l copies this action bound to the completion in its second argument, ignores the first argument,
 * and runs e on the copy. The order inside e matters: the tunnel goes up first, and only then are
 * the networks cleared.
 */
package app.health;

import com.drarirel.app.vpn.AmneziaWgRunner;

import org.amnezia.awg.backend.GoBackend;
import org.amnezia.awg.backend.Tunnel;
import org.amnezia.awg.config.Config;

/**
 * Brings the AmneziaWG tunnel up with the given config, then clears the runner's underlying networks.
 */
public final class SetTunnelUpAction extends Q3.i_2 implements X3.e_2 {
    public final GoBackend backend;
    public final AmneziaWgRunner runner;
    public final Config config;

    public SetTunnelUpAction(GoBackend backend, AmneziaWgRunner runner, Config config, O3.d_2 completion) {
        super(2, completion);
        this.backend = backend;
        this.runner = runner;
        this.config = config;
    }

    @Override
    public final O3.d_2 a(O3.d_2 completion, Object value) {
        return new SetTunnelUpAction(backend, runner, config, completion);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        return ((SetTunnelUpAction) a((O3.d_2) p2, p1)).e(K3.o_2.a);
    }

    @Override
    public final Object e(Object resultObj) {
        a.a_2.E(resultObj);
        try {
            // runner.tunnel is read when e runs. If setState throws, the exception propagates and
            // clearAmneziaUnderlyingNetworks is never reached.
            backend.setState(runner.tunnel, Tunnel.State.UP, config);
        } catch (Exception ex) {
            // rethrow always throws, so this throw is never reached; a checked exception from
            // setState leaves e unwrapped.
            throw rethrow(ex);
        }
        runner.clearAmneziaUnderlyingNetworks();
        return K3.o_2.a;
    }

    // Passes a checked exception on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so t is thrown as itself and never turns into a
        // ClassCastException.
        throw (T) t;
    }
}
