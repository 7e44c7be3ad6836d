// Stand-in for an androidx.activity result-dispatch owner under an app.* name; only the dispatcher the code calls.
package app.activityresult;

import java.io.Serializable;

public interface ResultDispatcherHolder {
    Dispatcher getDispatcher();

    interface Dispatcher {
        void deliverResult(int requestCode, Serializable value);
    }
}
