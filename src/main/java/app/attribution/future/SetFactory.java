// R8-merged class under its minified name (the app's settings composables and serverCard, and library members); setOf hands on to kotlin-stdlib, awaitTimeout finds the streams.* watchdog
// queue idle (okio's own watchdog serves every timeout); clip (Compose) returns its input; toFuture is kotlinx's
// Deferred.asListenableFuture over a CompletableFuture. The settings composables and serverCard are the app's own.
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

/**
 * Static entry points. The settings ones hand their arguments on unchanged to SettingsScreen. The
 * others are small helpers for sets, the watchdog queue, futures and two composables.
 */
public class SetFactory {
    // The app's settings composables, in app.settings.SettingsScreen.
    public static void settingsScreen(kotlin.jvm.functions.Function0 onBack, app.settings.SettingsViewModel vm, composition.ComposerHandle composer, int changed) {
        // Only this entry point casts the composer to H.o_2 before handing it on; the other
        // settings entry points pass the ComposerHandle as it is.
        app.settings.SettingsScreen.settingsScreen(onBack, vm, (H.o_2) composer, changed);
    }

    public static void settingsContent(app.settings.SettingsAuthState state, kotlin.jvm.functions.Function0 onSignIn, kotlin.jvm.functions.Function0 onSignOut, kotlin.jvm.functions.Function0 onDismiss, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.settingsContent(state, onSignIn, onSignOut, onDismiss, composer, changed);
    }

    public static void settingRow(modifiers.UiModifier modifier, String label, String description, boolean enabled, kotlin.jvm.functions.Function1 onClick, boolean visible, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.settingRow(modifier, label, description, enabled, onClick, visible, composer, changed, defaults);
    }

    public static void sectionCard(lambdas.ComposableBlock content, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.sectionCard(content, composer, changed);
    }

    public static void sizedSpacer(modifiers.UiModifier modifier, float size, composition.ComposerHandle composer, int changed, int defaults) {
        app.settings.SettingsScreen.sizedSpacer(modifier, size, composer, changed, defaults);
    }

    public static void backHeader(kotlin.jvm.functions.Function0 onBack, composition.ComposerHandle composer, int changed) {
        app.settings.SettingsScreen.backHeader(onBack, composer, changed);
    }

    public static void actionHeader(kotlin.jvm.functions.Function0 onAction, composition.ComposerHandle composer, int changed) {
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
        // Kotlin's setOf keeps the first occurrence of each element in array order and drops later
        // duplicates; an empty array gives an empty set.
        return SetsKt.setOf(elements);
    }

    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        // Returns whatever WatchdogTimeout.head holds at the moment of the call; nothing in this
        // body waits.
        return WatchdogTimeout.head;
    }

    public static T.o_2 clip(T.o_2 modifier, a0.p_2 shape) {
        return modifier;
    }

    public static ResponseFuture toFuture(Deferred<?> deferred) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        // Runs once when the Deferred finishes and settles the future the same way: with the value
        // on success, as cancelled on a CancellationException, and otherwise as failed with the
        // cause.
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                // A null cause means normal completion, so getCompleted returns the value without
                // blocking.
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
                // whenCompleteAsync runs the callback on the given executor whether the callback
                // is added before or after completion, so a late caller still hears the outcome.
                future.whenCompleteAsync((result, error) -> {
                    if (error == null) {
                        callback.onSuccess(result);
                    } else {
                        // A CompletionException that has a cause is unwrapped, so the callback
                        // sees the underlying failure; a cancelled future arrives here as a
                        // CancellationException.
                        callback.onFailure(error instanceof java.util.concurrent.CompletionException && error.getCause() != null ? error.getCause() : error);
                    }
                }, executor);
            }

            public boolean cancel(boolean mayInterrupt) {
                // Cancelling the Deferred first lets its coroutine stop, and cancelling the future
                // as well makes isCancelled true at once rather than when the coroutine finishes.
                // A CompletableFuture ignores mayInterrupt, and the result is false only if the
                // future had already completed normally or failed.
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
                // Blocks until the future settles; a failure comes out wrapped in an
                // ExecutionException and a cancellation as a CancellationException.
                return future.get();
            }

            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }

    /** The app's title row: its title and the action (the icon draws nothing). */
    public static void showTitle(graphics.IconVector icon, String title, kotlin.jvm.functions.Function0 onClick, composer.TaskRunner composer, int changed) {
        // The title is drawn twice: as the row's text and as the label of an always-enabled button
        // that calls onClick.
        H.o_2 c = (H.o_2) composer;
        compose.Ui.begin(c, compose.Node.ROW, null);
        compose.Ui.text(c, title, null);
        app.ui.components.UnitsKt.labelButton(c, title, onClick, true);
        compose.Ui.end(c);
    }

    /** The app's server card (Home): flag and label, status and ping; a click opens the picker. */
    public static void serverCard(String flag, String label, String status, Integer ping, boolean online, X3.a_2 onClick, T.o_2 modifier, H.o_2 composer, int changed) {
        compose.Node card = compose.Ui.begin(composer, compose.Node.COLUMN, modifier);
        // The click handler is set on the column node itself, so the whole card responds to a
        // click.
        card.onClick = onClick;
        compose.Ui.text(composer, flag + " " + label, null);
        // With a ping, the second line joins the status, a middle dot and the milliseconds, so
        // status Online and ping 42 give "Online · 42 ms"; a null ping shows the status alone.
        compose.Ui.text(composer, ping != null ? status + " · " + ping + " ms" : status, null);
        compose.Ui.end(composer);
    }
}
