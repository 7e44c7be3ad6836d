// Stand-in for an R8-merged helper class; setOf/toFuture hand on to kotlin-stdlib and androidx concurrent-futures, awaitTimeout finds the streams.* watchdog queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input.
package app.attribution.future;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.Deferred;
import registry.ServerRegistry;
import streams.WatchdogTimeout;

public class SetFactory {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        return WatchdogTimeout.head;
    }

    public static ResponseFuture toFuture(Deferred<?> deferred) {
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(cause -> {
                if (cause == null) {
                    completer.set(deferred.getCompleted());
                } else if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return kotlin.Unit.INSTANCE;
            });
            return "Deferred.asListenableFuture";
        });
        return new ResponseFuture() {
            public void addCallback(FutureCallback listener, ServerRegistry executor) {
                future.addListener((Runnable) (Object) listener, (Executor) (Object) executor);
            }

            public boolean cancel(boolean mayInterrupt) {
                return future.cancel(mayInterrupt);
            }

            public boolean isCancelled() {
                return future.isCancelled();
            }

            public boolean isDone() {
                return future.isDone();
            }

            public Object get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }

    public static T.o_2 clip(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }
}
