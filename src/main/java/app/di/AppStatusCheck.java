/*
 * A coroutine body: a binds a fresh copy to a continuation, l builds one and runs it at once, and
 * e does the work. e looks up the application's component, starts a daemon thread that blocks on
 * the appStatus call, and returns Unit before any answer arrives. The thread posts its outcome to
 * the main looper, so status and message only change there.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.api.ApiClient;

import com.drarirel.app.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The start gate (LaunchedEffect of the main screen): asks the backend for the app status off the
 * main thread and writes message, then status, on the main thread. A failed check counts as "ok",
 * so a backend that cannot be reached does not lock the app.
 */
public final class AppStatusCheck extends Q3.i_2 implements X3.e_2 {
    public final MainActivity activity;
    public final H.b0_2 status;
    public final H.b0_2 message;

    public AppStatusCheck(MainActivity activity, H.b0_2 status, H.b0_2 message, O3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.status = status;
        this.message = message;
    }

    @Override
    public final O3.d_2 a(O3.d_2 continuation, Object obj) {
        return new AppStatusCheck(activity, status, message, continuation);
    }

    @Override
    public final Object e(Object obj) {
        app.util.KotlinUtils.throwOnFailure(obj);
        // The application must implement GeneratedComponentManager and yield an
        // ApplicationComponent, or these casts throw ClassCastException.
        ApplicationComponent component = (ApplicationComponent) ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
        Handler main = new Handler(Looper.getMainLooper());
        // The wait runs on its own thread because runBlocking would otherwise stall the calling
        // thread.
        Thread check = new Thread(() -> {
            String appStatus = "ok";
            String appMessage = null;
            try {
                ApiClient api = (ApiClient) component.apiClientProvider.get();
                // runBlocking waits for the suspend call; the pair's first value is the status and
                // its second is the message.
                kotlin.Pair answer = (kotlin.Pair) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> api.appStatus((Continuation) continuation));
                appStatus = (String) answer.getFirst();
                appMessage = (String) answer.getSecond();
            } catch (Exception e) {
                // A failure is only logged; the status stays "ok" and the message stays null.
                Log.w("AppStatusCheck", "app status check failed: " + e);
            }
            // The lambda below may only capture effectively final locals, hence these copies.
            String finalStatus = appStatus;
            String finalMessage = appMessage;
            main.post(() -> {
                // The message is written first, so whatever reacts to the new status already sees
                // its message.
                message.setValue(finalMessage);
                status.setValue(finalStatus);
            });
        }, "app-status");
        // As a daemon, the thread does not keep the JVM from exiting while the check waits.
        check.setDaemon(true);
        check.start();
        return K3.o_2.a;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        // Does not suspend: the check goes on in its thread after this returns Unit.
        AppStatusCheck gate = (AppStatusCheck) a((O3.d_2) arg2, arg1);
        kotlin.Unit unit = K3.o_2.a;
        gate.e(unit);
        return unit;
    }
}
