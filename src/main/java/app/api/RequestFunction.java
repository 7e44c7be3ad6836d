/*
 * Builds one of three things from a single argument, chosen by kind: a purchase-verification POST,
 * a config GET, or the rows of a lazy list. Kinds 0 and 1 take a base URL string and return a
 * built request, the shape BaseUrlFallback expects of its request builder. The fields token, value
 * and extra change meaning with kind: for requests they are the bearer token and two strings, for
 * the list a string, the item list and a callback.
 */
package app.api;

import lists.ItemsProvider;

import lists.KeyProvider;

import builders.HttpRequestBuilder;

import screens.HeaderContent;

import screens.ItemContent;

import screens.ListPlaceholders;

import intervals.ItemsInterval;

import kotlin.Unit;

import composables.ComposableBlock;

import bodies.RequestBodies;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.vpn.ui.FunctionDispatcher;

import strings.StringOps;

import lazy.LazyColumnScope;

import http.ParsedUrl;

import http.HttpUrlBuilder;

import http.HttpBody;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public final class RequestFunction implements Function1 {
    /**
     * 0 is purchase verification, 1 is the config request, any other value builds list content.
     */
    public final int kind;
    public final String token;
    /**
     * A String for kinds 0 and 1 (product id or server), an ArrayList for the list kind.
     */
    public final Serializable value;
    public final Object extra;

    public RequestFunction(String token, String value, String extra, int kind) {
        this.kind = kind;
        this.token = token;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            HttpBody requestBody;
            switch (this.kind) {
                case 0:
                    String baseUrl = (String) arg;
                    Intrinsics.checkNotNullParameter(baseUrl, "base");
                    // Example: value p1 and extra t1 give the body
                    // {"product_id":"p1","purchase_token":"t1"}, sent with the token as a bearer
                    // credential.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("product_id", (String) this.value);
                    jsonObject.put("purchase_token", (String) this.extra);
                    String payload = jsonObject.toString();
                    Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
                    // The body is typed with ApiClient's JSON media type.
                    requestBody = RequestBodies.create(payload, ApiClient.JSON_MEDIA_TYPE);
                    HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                    httpRequestBuilder.url(baseUrl.concat("/subscription/verify"));
                    httpRequestBuilder.addHeader("Authorization", "Bearer ".concat(this.token));
                    httpRequestBuilder.post(requestBody);
                    return httpRequestBuilder.build();
                case 1:
                    String vpnBaseUrl = (String) arg;
                    Intrinsics.checkNotNullParameter(vpnBaseUrl, "base");
                    String urlString = vpnBaseUrl + "/vpn/config";
                    Intrinsics.checkNotNullParameter(urlString, "<this>");
                    HttpUrlBuilder httpUrlBuilder = new HttpUrlBuilder();
                    // The URL is parsed into a builder so query parameters can be added through it
                    // rather than by string joining.
                    httpUrlBuilder.parse(null, urlString);
                    ParsedUrl httpUrl = httpUrlBuilder.build();
                    HttpUrlBuilder urlBuilder = httpUrl.newBuilder();
                    String server = (String) this.value;
                    // A chosen server takes precedence over a protocol preference.
                    if (server == null || StringOps.isBlank(server)) {
                        String protocol = (String) this.extra;
                        // Example: blank server and protocol p give B/vpn/config?protocol=p;
                        // server s gives ?server=s whatever the protocol; both blank give no
                        // query.
                        if (protocol != null && !StringOps.isBlank(protocol)) {
                            urlBuilder.addQueryParameter("protocol", protocol);
                        }
                    } else {
                        urlBuilder.addQueryParameter("server", server);
                    }
                    ParsedUrl requestUrl = urlBuilder.build();
                    HttpRequestBuilder configRequestBuilder = new HttpRequestBuilder();
                    configRequestBuilder.url = requestUrl;
                    configRequestBuilder.addHeader("Authorization", "Bearer " + this.token);
                    // A GET with no body, carrying the same bearer header as kind 0.
                    configRequestBuilder.method("GET", null);
                    return configRequestBuilder.build();
                default:
                    // List kind: the argument is the LazyColumn receiver, and the result is only
                    // Unit.
                    LazyColumnScope listScope = (LazyColumnScope) arg;
                    Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                    HeaderContent headerContent = new HeaderContent(this.token, 0, (Function1) this.extra);
                    LazyColumnScope.item(listScope, new ComposableBlock(-1790282080, headerContent, true));
                    FunctionDispatcher functionDispatcher = new FunctionDispatcher(7);
                    // The cast holds only for the list constructor; the request kinds store a
                    // String here.
                    ArrayList items = (ArrayList) this.value;
                    int size = items.size();
                    ItemsProvider itemsProvider = new ItemsProvider(functionDispatcher, 2, items);
                    KeyProvider keyProvider = new KeyProvider(1, items);
                    ItemContent itemContent = new ItemContent(items, this.token, (Function1) this.extra);
                    ComposableBlock itemBlock = new ComposableBlock(-632812321, itemContent, true);
                    ItemsInterval itemsInterval = new ItemsInterval(itemsProvider, keyProvider, itemBlock);
                    listScope.intervals.add(size, itemsInterval);
                    // The empty placeholder appears only when there are no items, and the footer
                    // is always added last, so an empty list shows header, placeholder, footer.
                    if (items.isEmpty()) {
                        LazyColumnScope.item(listScope, ListPlaceholders.EMPTY_ITEM);
                    }
                    LazyColumnScope.item(listScope, ListPlaceholders.FOOTER_ITEM);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * List-kind constructor: kind is fixed at 2 and extra is the callback handed to both the
     * header and each item.
     */
    public RequestFunction(ArrayList value, String token, Function1 extra) {
        this.kind = 2;
        this.value = value;
        this.token = token;
        this.extra = extra;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
