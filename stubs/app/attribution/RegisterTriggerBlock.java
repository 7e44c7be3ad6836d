// Stand-in for the Privacy Sandbox MeasurementManagerFutures registerTrigger coroutine under an app.* name: it hands the
// trigger to the measurement manager.
package app.attribution;

import android.net.Uri;

public final class RegisterTriggerBlock extends Q3.i_2 implements X3.e_2 {
    private final AttributionManager manager;
    private final Uri trigger;

    public RegisterTriggerBlock(AttributionManager manager, Uri trigger, O3.d_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.trigger = trigger;
    }

    @Override
    public O3.d_2 a(O3.d_2 continuation, Object value) {
        return new RegisterTriggerBlock(manager, trigger, continuation);
    }

    @Override
    public Object e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        manager.service.registerTrigger(trigger);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object l(Object scope, Object continuation) {
        return ((RegisterTriggerBlock) a((O3.d_2) continuation, scope)).e(kotlin.Unit.INSTANCE);
    }
}
