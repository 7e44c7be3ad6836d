/*
 * l copies this action bound to the completion in its second argument, ignores the first argument,
 * and runs e on the copy. e passes its input to a.a_2.E before stopping the service and returns
 * K3.o_2.a.
 */
package app.health;

import android.app.Service;

import com.drarirel.app.vpn.DrariRelService;

/**
 * Removes the foreground notification and stops the service for the given start id.
 */
public final class ServiceStopActionAlt extends Q3.i_2 implements X3.e_2 {
    public final DrariRelService service;
    public final int startId;

    public ServiceStopActionAlt(DrariRelService service, int startId, O3.d_2 completion) {
        super(2, completion);
        this.service = service;
        this.startId = startId;
    }

    @Override
    public final O3.d_2 a(O3.d_2 completion, Object value) {
        return new ServiceStopActionAlt(service, startId, completion);
    }

    @Override
    public final Object l(Object p1, Object p2) {
        return ((ServiceStopActionAlt) a((O3.d_2) p2, p1)).e(K3.o_2.a);
    }

    @Override
    public final Object e(Object resultObj) {
        a.a_2.E(resultObj);
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        // stopSelf(startId) stops the service only if startId is still its most recent start id,
        // so a newer start request keeps it running.
        service.stopSelf(startId);
        return K3.o_2.a;
    }
}
