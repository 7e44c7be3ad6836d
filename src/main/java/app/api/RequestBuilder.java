/*
 * Function that turns a base URL string into a JSON POST request for one of three endpoints,
 * chosen by kind: kind 0 creates a payment for a plan, kind 1 signs in with a Google id token, and
 * any other kind applies a promo code. The token and payload fixed at construction fill the body
 * and, for every kind except 1, a Bearer Authorization header.
 */
package app.api;

import app.http.HttpRequestBuilder;
import app.util.RequestBodies;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import s4.x_2;

public final class RequestBuilder implements Function1 {
    public final int kind;
    /**
     * Bearer credential for kind 0 and the default kind, where concat throws NullPointerException
     * if it is null; for kind 1 it is sent as id_token in the body instead.
     */
    public final String token;
    /**
     * Holds the plan name, the optional guest id or the promo code, depending on kind.
     */
    public final String payload;

    public RequestBuilder(String token, int kind, String payload) {
        this.kind = kind;
        this.token = token;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0: {
                    String base = (String) input;
                    Intrinsics.checkNotNullParameter(base, "base");
                    String obj = new JSONObject().put("plan", payload).toString();
                    Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
                    x_2 body = RequestBodies.create(obj, ApiClient.JSON_MEDIA_TYPE);
                    HttpRequestBuilder builder = new HttpRequestBuilder();
                    // Plain concatenation, so base "B" gives "B/payments/platega/create", and a
                    // trailing slash on base would produce a double slash.
                    builder.url(base + "/payments/platega/create");
                    builder.header("Authorization", "Bearer ".concat(token));
                    builder.post(body);
                    return builder.build();
                }
                case 1: {
                    String base = (String) input;
                    Intrinsics.checkNotNullParameter(base, "base");
                    JSONObject json = new JSONObject();
                    json.put("id_token", token);
                    // guest_id is added only when known, so a sign-in without a guest id sends a
                    // body containing just id_token.
                    if (payload != null) {
                        json.put("guest_id", payload);
                    }
                    String obj = json.toString();
                    Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
                    x_2 body = RequestBodies.create(obj, ApiClient.JSON_MEDIA_TYPE);
                    HttpRequestBuilder builder = new HttpRequestBuilder();
                    builder.url(base + "/auth/google");
                    builder.post(body);
                    return builder.build();
                }
                default: {
                    String base = (String) input;
                    Intrinsics.checkNotNullParameter(base, "base");
                    String obj = new JSONObject().put("code", payload).toString();
                    Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
                    x_2 body = RequestBodies.create(obj, ApiClient.JSON_MEDIA_TYPE);
                    HttpRequestBuilder builder = new HttpRequestBuilder();
                    builder.url(base + "/promo/apply");
                    builder.header("Authorization", "Bearer ".concat(token));
                    builder.post(body);
                    return builder.build();
                }
            }
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it as is, and the throw keyword here
            // only tells Java that this path ends.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
