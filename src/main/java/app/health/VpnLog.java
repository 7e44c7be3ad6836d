/*
 * Sends an error to the reporter held by vpnInstance. logError first records the context under
 * vpn_error_tag, then wraps the exception in a C1.f_2 and hands it on, skipping each step when
 * vpnInstance yields null.
 */
package app.health;

public abstract class VpnLog {
    public static final K3.l_2 vpnInstance = P2.u0.t(new B3.d_2(4));

    public static void logError(String context, Exception exception) {
        I2.c_2 reporter = (I2.c_2) vpnInstance.getValue();
        if (reporter != null) {
            reporter.b("vpn_error_tag", context);
        }
        I2.c_2 reporter2 = (I2.c_2) vpnInstance.getValue();
        if (reporter2 != null) {
            reporter2.a.o.a.a(new C1.f_2(reporter2.a, 6, exception));
        }
    }
}
