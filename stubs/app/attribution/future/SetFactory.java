// Stand-in for an R8-merged helper class; setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input; toFuture is kotlinx's
// Deferred.asListenableFuture over a CompletableFuture.
package app.attribution.future;

import java.util.Set;
import kotlin.collections.SetsKt;
import streams.WatchdogTimeout;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlinx.coroutines.Deferred;
import registry.ServerRegistry;

public class SetFactory {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        return WatchdogTimeout.head;
    }

    public static T.o_2 clip(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static ResponseFuture toFuture(Deferred<?> deferred) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                future.complete(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                future.cancel(false);
            } else {
                future.completeExceptionally(cause);
            }
            return kotlin.Unit.INSTANCE;
        });
        return new ResponseFuture() {
            public void addCallback(FutureCallback callback, ServerRegistry executor) {
                future.whenCompleteAsync((result, error) -> {
                    if (error == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(error instanceof java.util.concurrent.CompletionException && error.getCause() != null ? error.getCause() : error);
                    }
                }, executor);
            }

            public boolean cancel(boolean mayInterrupt) {
                deferred.cancel(null);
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
}
