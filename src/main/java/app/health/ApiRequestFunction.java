/*
 * Maps a base URL to one Bearer-authenticated request, choosing the route by the selector fixed at
 * construction. Selector 0 hands the token and base URL to Udp2RawWgRunner.buildRequest. Each
 * other case works on a new B0.p_2: it calls q with base plus a route, j with the Authorization
 * header and l with the method, then returns its e().
 */
package app.health;

import com.drarirel.app.vpn.Udp2RawWgRunner;

public final class ApiRequestFunction implements X3.c_2 {
    public final String token;
    public final int selector;

    public ApiRequestFunction(String token, int selector) {
        this.token = token;
        // 0 = Udp2RawWgRunner.buildRequest, 1 = DELETE /account, 2 = GET /subscription/status,
        // 3 = GET /servers, otherwise GET /auth/profile.
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object baseUrl) {
        // Values outside 0 to 3 all take the default branch, so selector -1 or 9 both request GET
        // base plus /auth/profile.
        switch (selector) {
            case 0:
                return Udp2RawWgRunner.buildRequest(token, (String) baseUrl);
            case 1: {
                String base = (String) baseUrl;
                B0.p_2 b = new B0.p_2();
                // concat inserts no separator, so a base ending in /api gives /api/account, and a
                // trailing slash in base doubles the slash.
                b.q(base.concat("/account"));
                b.j("Authorization", "Bearer ".concat(token));
                b.l("DELETE", u4.b_2.d);
                return b.e();
            }
            case 2: {
                String base = (String) baseUrl;
                B0.p_2 b = new B0.p_2();
                b.q(base.concat("/subscription/status"));
                b.j("Authorization", "Bearer ".concat(token));
                b.l("GET", null);
                return b.e();
            }
            case 3: {
                String base = (String) baseUrl;
                B0.p_2 b = new B0.p_2();
                b.q(base.concat("/servers"));
                // With a null token this case yields the header value Bearer null, whereas the
                // concat calls in the other cases throw NullPointerException.
                b.j("Authorization", "Bearer " + token);
                b.l("GET", null);
                return b.e();
            }
            default: {
                String base = (String) baseUrl;
                B0.p_2 b = new B0.p_2();
                b.q(base.concat("/auth/profile"));
                b.j("Authorization", "Bearer ".concat(token));
                b.l("GET", null);
                return b.e();
            }
        }
    }
}
