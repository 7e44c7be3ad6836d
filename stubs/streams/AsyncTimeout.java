// Stand-in for okio.AsyncTimeout under the streams.* name; enter/exit hand on to a real okio.AsyncTimeout, whose
// watchdog calls this timedOut().
package streams;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends WatchdogTimeout {
    private final okio.AsyncTimeout delegate = new okio.AsyncTimeout() {
        @Override
        protected void timedOut() {
            AsyncTimeout.this.timedOut();
        }
    };

    public final void enter() {
        delegate.timeout(timeoutNanos(), TimeUnit.NANOSECONDS);
        if (hasDeadline()) {
            delegate.deadlineNanoTime(deadlineNanoTime());
        } else {
            delegate.clearDeadline();
        }
        delegate.enter();
    }

    public final boolean exit() {
        return delegate.exit();
    }

    protected IOException newTimeoutException(IOException cause) {
        return delegate.access$newTimeoutException(cause);
    }
}
