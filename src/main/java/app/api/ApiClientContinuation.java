/*
 * Holds the suspended state of ApiClient.postJson: its saved arguments and locals, the last
 * resumed result and a label.
 */
package app.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

import specs.RequestSpec;

import java.util.Set;

public final class ApiClientContinuation extends ContinuationImpl {
    public Object savedFirst;
    public String savedPath;
    public Function1 savedBuilder;
    public Set savedHosts;
    public Function1 savedHandler;
    public RequestSpec savedRequest;
    public Object result;
    public int label;
    public final ApiClient client;

    public ApiClientContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    /**
     * On resume, stores the value, sets the sign bit of label and re-enters postJson with null
     * arguments, passing this object so the saved fields carry the call.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.client.postJson(null, null, null, null, this);
    }
}
