/*
 * A Future that also accepts a FutureCallback paired with a ServerRegistry.
 */
package app.attribution.future;

import registry.ServerRegistry;

import java.util.concurrent.Future;

public interface ResponseFuture extends Future {
    void addCallback(FutureCallback futureCallback, ServerRegistry serverRegistry);
}
