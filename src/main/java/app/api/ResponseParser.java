/*
 * Function that turns an HTTP response into a typed API result, with kind picking the response
 * shape. Every branch first gets the body as a JSONObject through the client's parseJsonBody, then
 * reads its fields: getString for required ones, which throws JSONException when a key is absent,
 * and opt reads with defaults for the rest. Kinds 0 and 4 yield an AuthToken, 1 a purchase check,
 * 2 a VPN config with hints, 3 a payment link, 5 a promo result, 6 a subscription status, and any
 * other kind a profile.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.HttpResponse;
import app.text.StringOps;
import app.vpn.AuthToken;
import app.vpn.ConfigHints;
import app.vpn.VpnConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseParser implements Function1 {
    public final int kind;

    /**
     * Supplies parseJsonBody and the optIntList and optNonEmptyString helpers used by the config
     * branch.
     */
    public final ApiClient client;

    public ResponseParser(ApiClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (kind) {
                case 0: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // access_token is required; token_type falls back to "Bearer", expires_in to 0
                    // and guest_id to "" when absent. AuthToken takes the expiry first:
                    // (expiresIn, accessToken, tokenType, guestId).
                    String string = json.getString("access_token");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String optString = json.optString("token_type", "Bearer");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    long optLong = json.optLong("expires_in", 0L);
                    String optString2 = json.optString("guest_id", "");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    return new AuthToken(optLong, string, optString, optString2);
                }
                case 1: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // A body of {} yields plan "free", valid false and a null expiry; an
                    // expires_at that StringOps.isBlank accepts is stored as null.
                    boolean valid = json.optBoolean("valid", false);
                    String optString = json.optString("plan", "free");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    String optString2 = json.optString("expires_at", "");
                    Intrinsics.checkNotNull(optString2);
                    // VerifyPurchaseResponse receives the plan, then the expiry, then the valid
                    // flag last.
                    return new VerifyPurchaseResponse(optString, StringOps.isBlank(optString2) ? null : optString2, valid);
                }
                case 2: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // protocol defaults to "amneziawg" when absent, while config is required and
                    // its absence throws before any hints are read.
                    String optString = json.optString("protocol", "amneziawg");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    String string = json.getString("config");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = optString;
                    JSONObject optJSONObject = json.optJSONObject("config_hints");
                    ConfigHints configHints;
                    // Without a config_hints object, the two-argument ConfigHints constructor is
                    // used instead of the field-by-field one.
                    if (optJSONObject == null) {
                        configHints = new ConfigHints(4095, null);
                    } else {
                        List optIntList = client.optIntList(optJSONObject, "mtu_options");
                        List optIntList2 = client.optIntList(optJSONObject, "port_options");
                        String optNonEmptyString = client.optNonEmptyString(optJSONObject, "udp2raw_endpoint");
                        // A port is null when its key is missing or holds JSON null; otherwise
                        // optInt converts it, so 443 gives 443 and a non-numeric value such as "x"
                        // gives 0.
                        Integer valueOf = (!optJSONObject.has("udp2raw_port") || optJSONObject.isNull("udp2raw_port")) ? null : Integer.valueOf(optJSONObject.optInt("udp2raw_port"));
                        String optNonEmptyString2 = client.optNonEmptyString(optJSONObject, "udp2raw_password");
                        String optNonEmptyString3 = client.optNonEmptyString(optJSONObject, "udp2raw_mode");
                        String optNonEmptyString4 = client.optNonEmptyString(optJSONObject, "reality_host");
                        Integer valueOf2 = (!optJSONObject.has("reality_port") || optJSONObject.isNull("reality_port")) ? null : Integer.valueOf(optJSONObject.optInt("reality_port"));
                        String optNonEmptyString5 = client.optNonEmptyString(optJSONObject, "reality_sni");
                        String optNonEmptyString6 = client.optNonEmptyString(optJSONObject, "reality_pbk");
                        String optNonEmptyString7 = client.optNonEmptyString(optJSONObject, "reality_sid");
                        String optNonEmptyString8 = client.optNonEmptyString(optJSONObject, "reality_flow");
                        // Argument order follows the reads above: the mtu and port lists, the
                        // udp2raw endpoint, port, password and mode, then the reality host, port,
                        // sni, pbk, sid and flow.
                        configHints = new ConfigHints(optIntList, optIntList2, optNonEmptyString, valueOf, optNonEmptyString2, optNonEmptyString3, optNonEmptyString4, valueOf2, optNonEmptyString5, optNonEmptyString6, optNonEmptyString7, optNonEmptyString8);
                    }
                    // The protocol string comes first, then the raw config text, then the hints.
                    return new VpnConfig(string2, string, configHints);
                }
                case 3: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // Both payment_url and transaction_id are required; if either is missing,
                    // JSONException is thrown and no partial response is built.
                    String string = json.getString("payment_url");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = json.getString("transaction_id");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    return new PlategaPaymentResponse(string, string2);
                }
                // Same shape and defaults as kind 0, so both kinds yield equal AuthToken values
                // for the same body.
                case 4: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    String string = json.getString("access_token");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String optString = json.optString("token_type", "Bearer");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    long optLong = json.optLong("expires_in", 0L);
                    String optString2 = json.optString("guest_id", "");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    return new AuthToken(optLong, string, optString, optString2);
                }
                case 5: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // success defaults to false; plan, expires_at and error default to "" and then
                    // become null when blank, so a body with success true and plan "pro" gives
                    // success true, plan "pro", and a null expiry and error.
                    boolean optBoolean = json.optBoolean("success", false);
                    String optString = json.optString("plan", "");
                    Intrinsics.checkNotNull(optString);
                    String str = StringOps.isBlank(optString) ? null : optString;
                    String optString2 = json.optString("expires_at", "");
                    Intrinsics.checkNotNull(optString2);
                    String str2 = StringOps.isBlank(optString2) ? null : optString2;
                    String optString3 = json.optString("error", "");
                    Intrinsics.checkNotNull(optString3);
                    // PromoResponse takes success as its last argument.
                    return new PromoResponse(str, str2, StringOps.isBlank(optString3) ? null : optString3, optBoolean);
                }
                case 6: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    // Defaults are plan "free", status "active" and trial_used false; a blank
                    // expires_at becomes null.
                    String optString = json.optString("plan", "free");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    String optString2 = json.optString("status", "active");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    String optString3 = json.optString("expires_at", "");
                    Intrinsics.checkNotNull(optString3);
                    return new SubscriptionStatusResponse(optString, optString2, StringOps.isBlank(optString3) ? null : optString3, json.optBoolean("trial_used", false));
                }
                default: {
                    HttpResponse resp = (HttpResponse) input;
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    JSONObject json = client.parseJsonBody(resp);
                    ArrayList arrayList = new ArrayList();
                    // A missing identities key, or one whose value is not an array, leaves the
                    // list empty.
                    JSONArray optJSONArray = json.optJSONArray("identities");
                    if (optJSONArray != null) {
                        int length = optJSONArray.length();
                        int i = 0;
                        while (i < length) {
                            // Each element must be an object with a provider string, or
                            // getJSONObject or getString throws; display_name and email default to
                            // "", and the array's order is kept.
                            JSONObject jsonObject = optJSONArray.getJSONObject(i);
                            String string = jsonObject.getString("provider");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String optString = jsonObject.optString("display_name", "");
                            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                            String optString2 = jsonObject.optString("email", "");
                            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                            arrayList.add(new LinkedIdentity(string, optString, optString2));
                            i++;
                        }
                    }
                    // guest_id is read only after the list is built, so a missing guest_id
                    // discards the parsed identities by throwing; auth_type defaults to "guest".
                    String string = json.getString("guest_id");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String optString = json.optString("auth_type", "guest");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    return new ProfileResponse(string, optString, arrayList);
                }
            }
        } catch (JSONException e) {
            // Lets JSONException escape invoke, whose Function1 signature declares no checked
            // exceptions, without wrapping it; the outer throw only marks that the path ends.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
