// Stand-in for Play services' Task<T> under an invented name: a finished task holding a result or the failure getResult throws.
package tasks;

public final class PendingTask {
    private final Object result;
    private final RuntimeException failure;

    public PendingTask(Object result, RuntimeException failure) {
        this.result = result;
        this.failure = failure;
    }

    public Object getResult() {
        if (failure != null) {
            throw failure;
        }
        return result;
    }
}
