/*
 * Holds the state of a connect call on XrayVpnService so that it can be resumed. e stores the
 * resumed value in result, sets the sign bit of flags and calls connect again with this object,
 * whose public fields connect can use.
 */
package app.health;

import O3.d_2;
import Q3.c_2;
import com.drarirel.app.vpn.XrayVpnService;

public final class XrayConnectContinuation extends c_2 {
    public final XrayVpnService service;
    public Object result;
    public int flags;
    public XrayVpnService vpnService;
    public ServerEndpoint endpoint;

    public XrayConnectContinuation(XrayVpnService xrayVpnService, d_2 continuation) {
        super(continuation);
        this.service = xrayVpnService;
    }

    @Override
    public final Object e(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.flags |= Integer.MIN_VALUE;
        return this.service.connect(this);
    }
}
