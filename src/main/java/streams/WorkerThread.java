/*
 * Runs one of two loops, chosen by the constructor. The name-only constructor gives mode 0, which
 * repeatedly asks SetFactory.awaitTimeout for the next WatchdogTimeout while holding
 * WatchdogTimeout.lock, then calls timedOut on it after releasing the lock. The thread-group
 * constructor gives mode 1, which drops to the lowest priority and waits on itself until
 * interrupted.
 */
package streams;

import android.os.Process;
import app.attribution.future.SetFactory;
import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    // 0: fires expired timeouts; 1: idles at low priority until interrupted.
    public final int mode;

    public WorkerThread(String name) {
        super(name);
        this.mode = 0;
    }

    public WorkerThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock reentrantLock = WatchdogTimeout.lock;
                        reentrantLock.lock();
                        WatchdogTimeout next;
                        try {
                            next = SetFactory.awaitTimeout();
                            // Getting WatchdogTimeout.head back ends the thread; head is cleared
                            // first, while the lock is still held.
                            if (next == WatchdogTimeout.head) {
                                WatchdogTimeout.head = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        // timedOut runs outside the lock. A null result just repeats the loop, and
                        // so does an interrupt.
                        if (next != null) {
                            next.timedOut();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                // 19 is the lowest thread priority on Android.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused2) {
                    }
                }
                return;
        }
    }
}
