/*
 * Stops XrayVpnService as a resumable step. e removes the foreground notification and calls
 * stopSelf with the stored startId. a copies the service and startId into a new instance bound to
 * the given continuation, and l builds such a copy and runs its e at once.
 */
package app.health;

import android.app.Service;

import K3.o_2;
import O3.d_2;
import Q3.i_2;
import X3.e_2;
import a.a_2;
import com.drarirel.app.vpn.XrayVpnService;

public final class StopServiceContinuation extends i_2 implements e_2 {
    public final XrayVpnService service;
    public final int startId;

    public StopServiceContinuation(XrayVpnService xrayVpnService, int startId, d_2 continuation) {
        super(2, continuation);
        this.service = xrayVpnService;
        this.startId = startId;
    }

    @Override
    public final d_2 a(d_2 continuation, Object value) {
        return new StopServiceContinuation(this.service, this.startId, continuation);
    }

    @Override
    public final Object e(Object resultObj) {
        a_2.E(resultObj);
        // STOP_FOREGROUND_REMOVE removes the notification. stopSelf(startId) then stops the service
        // only if no newer start request has arrived.
        this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        this.service.stopSelf(this.startId);
        return o_2.a;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        // The second argument becomes the continuation, and the first is only cast.
        return ((StopServiceContinuation) a((d_2) p2, (i4.x_2) p1)).e(o_2.a);
    }
}
