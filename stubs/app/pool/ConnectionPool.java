// Stand-in for okhttp3.ConnectionPool under an app.* name; it wraps a real ConnectionPool.
package app.pool;

import java.util.concurrent.TimeUnit;

public final class ConnectionPool {
    public final okhttp3.ConnectionPool delegate;

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new okhttp3.ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPool(okhttp3.ConnectionPool delegate) {
        this.delegate = delegate;
    }
}
