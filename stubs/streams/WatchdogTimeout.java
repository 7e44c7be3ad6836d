// Stand-in for okio.AsyncTimeout's watchdog side (queue head, lock, timedOut) under the streams.* name; the lock is okio's.
package streams;

import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {
    public static final ReentrantLock lock = okio.AsyncTimeout.Companion.getLock();
    public static WatchdogTimeout head;

    protected void timedOut() {
    }
}
