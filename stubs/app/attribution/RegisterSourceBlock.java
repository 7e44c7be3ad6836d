// Stand-in for the Privacy Sandbox MeasurementManagerFutures registerSource coroutine under an app.* name: it hands the
// source to the measurement manager.
package app.attribution;

import android.net.Uri;
import android.view.InputEvent;

/**
 * e calls registerSource directly and always returns Unit, unlike the library's coroutine, which
 * can suspend while awaiting the measurement manager.
 */
public final class RegisterSourceBlock extends Q3.i_2 implements X3.e_2 {
    private final AttributionManager manager;
    private final Uri attributionSource;
    private final InputEvent inputEvent;

    public RegisterSourceBlock(AttributionManager manager, Uri attributionSource, InputEvent inputEvent, O3.d_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public O3.d_2 a(O3.d_2 continuation, Object value) {
        return new RegisterSourceBlock(manager, attributionSource, inputEvent, continuation);
    }

    @Override
    public Object e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        manager.service.registerSource(attributionSource, inputEvent);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object l(Object scope, Object continuation) {
        return ((RegisterSourceBlock) a((O3.d_2) continuation, scope)).e(kotlin.Unit.INSTANCE);
    }
}
