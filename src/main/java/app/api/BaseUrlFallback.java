/*
 * Runs one HTTP operation against the client's base URLs in turn until one answers with an
 * accepted status, then hands that response to a handler and returns the handler's result. The
 * base that last succeeded is tried first, and a success on a different base moves
 * ApiClient.currentUrl to it. Statuses 400, 401, 402 and 404 stop the search at once with an
 * ApiException; other unaccepted statuses and I/O errors move on to the next base. When every base
 * fails, currentUrl is cleared and the last error is thrown.
 */
package app.api;

import kotlin.Unit;

import collections.CollectionUtils;

import kotlin.coroutines.Continuation;

import continuations.SuspendBlock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import support.KotlinUtils;

import app.ui.common.UiHelpers;

import android.util.Log;

import com.drarirel.app.data.api.ApiException;

import kotlinx.coroutines.CoroutineScope;

import calls.HttpCall;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import text.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class BaseUrlFallback extends SuspendBlock implements Function2 {
    public final ApiClient client;
    public final Function1 requestBuilder;
    public final String operationName;
    /**
     * Status codes that count as success; any code outside this set is a failure of that base.
     */
    public final Set acceptedStatusCodes;
    public final Function1 responseHandler;

    public BaseUrlFallback(ApiClient apiClient, Function1 requestBuilder, String operationName, Set acceptedStatusCodes, Function1 responseHandler, Continuation continuation) {
        super(2, continuation);
        this.client = apiClient;
        this.requestBuilder = requestBuilder;
        this.operationName = operationName;
        this.acceptedStatusCodes = acceptedStatusCodes;
        this.responseHandler = responseHandler;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new BaseUrlFallback(this.client, this.requestBuilder, this.operationName, this.acceptedStatusCodes, this.responseHandler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            KotlinUtils.throwOnFailure(value);
            ApiClient apiClient = this.client;
            ArrayList availableBaseUrls = apiClient.getAvailableBaseUrls();
            String currentUrl = apiClient.currentUrl;
            // Try the last working base first, then the others in their order.
            if (currentUrl != null && availableBaseUrls.contains(currentUrl)) {
                // Example: bases [A, B, C] with currentUrl B become [B, A, C]; a null currentUrl,
                // or one not in the list, keeps the listed order.
                Collection preferred = UiHelpers.singletonListOf(currentUrl);
                ArrayList others = new ArrayList();
                Iterator candidates = availableBaseUrls.iterator();
                while (candidates.hasNext()) {
                    Object candidate = candidates.next();
                    if (!Intrinsics.areEqual((String) candidate, currentUrl)) {
                        others.add(candidate);
                    }
                }
                availableBaseUrls = CollectionUtils.plus(preferred, others);
            }
            Iterator it = availableBaseUrls.iterator();
            IOException lastError = null;
            while (it.hasNext()) {
                String baseUrl = (String) it.next();
                // The builder is called once per base, so each attempt gets a request aimed at
                // that base.
                HttpRequest request = (HttpRequest) this.requestBuilder.invoke(baseUrl);
                try {
                    HttpClient httpClient = this.client.httpClient;
                    Intrinsics.checkNotNullParameter(request, "request");
                    HttpResponse response = new HttpCall(httpClient, request).execute();
                    Set acceptedCodes = this.acceptedStatusCodes;
                    String operation = this.operationName;
                    Function1 handler = this.responseHandler;
                    boolean accepted;
                    Object handled = null;
                    try {
                        int code = response.code;
                        accepted = acceptedCodes.contains(new Integer(code));
                        if (accepted) {
                            // Only a change of base is logged and stored; repeated successes on
                            // the current base leave currentUrl as it is.
                            if (!Intrinsics.areEqual(apiClient.currentUrl, baseUrl)) {
                                String previousUrl = apiClient.currentUrl;
                                if (previousUrl == null) {
                                    previousUrl = "none";
                                }
                                Log.i("VpnApiClient", operation + ": base promoted -> " + baseUrl + " (was " + previousUrl + ")");
                                apiClient.currentUrl = baseUrl;
                            }
                            // The handler runs while the response is still open, so it must read
                            // the body before returning; the response is closed right after.
                            handled = handler.invoke(response);
                        } else {
                            int status = response.code;
                            // Client errors are final; any other status moves on to the next base.
                            if (status == 401 || status == 400 || status == 404 || status == 402) {
                                // Thrown inside the inner try so the response is closed first; it
                                // is then caught below and rethrown because of its status.
                                throw new ApiException(operation + " HTTP " + response.code, response.code);
                            }
                            Log.w("VpnApiClient", operation + ": base " + baseUrl + " returned " + status + ", trying next");
                            // Kept so that, if no later base succeeds, this is the error reported.
                            lastError = new ApiException(operation + " HTTP " + response.code, response.code);
                        }
                    } catch (Throwable failure) {
                        // Closes the response on any failure, including the ApiException above,
                        // before passing the failure on.
                        KotlinUtils.closeFinally(response, failure);
                        throw failure;
                    }
                    KotlinUtils.closeFinally(response, null);
                    if (accepted) {
                        return handled;
                    }
                } catch (ApiException e) {
                    lastError = e;
                    int statusCode = e.statusCode;
                    if (statusCode == 401 || statusCode == 400 || statusCode == 404 || statusCode == 402) {
                        throw e;
                    }
                } catch (IOException e) {
                    lastError = e;
                    Log.w("VpnApiClient", this.operationName + ": base " + baseUrl + " I/O error (" + e.getClass().getSimpleName() + ": " + e.getMessage() + "), trying next");
                }
            }
            // Clearing currentUrl leaves the next call with no preferred base.
            this.client.currentUrl = null;
            // lastError is null only when there were no bases at all, since each failed attempt
            // sets it; then an IOException naming the operation is thrown instead.
            throw lastError == null ? new IOException(StringUtils.concat(this.operationName, ": all hosts unreachable")) : lastError;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Builds a fresh copy bound to the given completion and runs it from the start with Unit;
        // the scope is passed to create but not otherwise used.
        return ((BaseUrlFallback) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
