// Stand-in for androidx's ActivityResultContract.SynchronousResult under an app.* name; it hands on to a real one.
package app.result;

import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultPayload {
    private final ActivityResultContract.SynchronousResult<?> result;

    public ActivityResultPayload(ActivityResultContract.SynchronousResult<?> result) {
        this.result = result;
    }

    public Object getValue() {
        return result.getValue();
    }
}
