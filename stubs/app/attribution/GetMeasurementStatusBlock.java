// Stand-in for the Privacy Sandbox MeasurementManagerFutures getMeasurementStatus coroutine under an app.* name:
// it answers the measurement manager's status.
package app.attribution;

public final class GetMeasurementStatusBlock extends Q3.i_2 implements X3.e_2 {
    private final AttributionManager manager;

    public GetMeasurementStatusBlock(AttributionManager manager, O3.d_2 continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public O3.d_2 a(O3.d_2 continuation, Object value) {
        return new GetMeasurementStatusBlock(manager, continuation);
    }

    @Override
    public Object e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Integer.valueOf(manager.service.getMeasurementStatus());
    }

    @Override
    public Object l(Object scope, Object continuation) {
        return ((GetMeasurementStatusBlock) a((O3.d_2) continuation, scope)).e(kotlin.Unit.INSTANCE);
    }
}
