/*
 * Creates threads that all share one fixed name and the same daemon setting, for use wherever a
 * ThreadFactory is taken.
 */
package app.threading;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    /**
     * No counter is appended, so every thread from this factory has an identical name.
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        String threadName = this.name;
        Intrinsics.checkNotNullParameter(threadName, "$name");
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
