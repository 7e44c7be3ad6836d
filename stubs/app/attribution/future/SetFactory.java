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
    // The app's settings composables, in app.settings.SettingsScreen.
    public static void settingsScreen(functions.Action0 onBack, app.settings.SettingsViewModel vm, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.settingsScreen(onBack, vm, (H.o_2) composer, changed);
    }

    public static void settingsContent(app.settings.SettingsAuthState state, functions.Action0 a, functions.Action0 b, functions.Action0 c, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.settingsContent(state, a, b, c, composer, changed);
    }

    public static void settingRow(modifiers.UiModifier m, String label, String description, boolean enabled, functions.Action1 onClick, boolean visible, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.settingRow(m, label, description, enabled, onClick, visible, composer, changed, defaults);
    }

    public static void sectionCard(lambdas.ComposableBlock content, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.sectionCard(content, composer, changed);
    }

    public static void sizedSpacer(modifiers.UiModifier m, float size, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.sizedSpacer(m, size, composer, changed, defaults);
    }

    public static void backHeader(functions.Action0 onBack, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.backHeader(onBack, composer, changed);
    }

    public static void actionHeader(functions.Action0 onAction, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.actionHeader(onAction, composer, changed);
    }

    public static void infoBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.infoBlock(changed, composer);
    }

    public static void noticeBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.noticeBlock(changed, composer);
    }

    public static void footerBlock(int changed, composition.ComposerHandle composer) {
        app.settings.SettingsScreen.footerBlock(changed, composer);
    }

    public static void sectionTitle(String text, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.sectionTitle(text, composer, changed);
    }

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
