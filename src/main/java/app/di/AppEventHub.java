/*
 * Adapts one wrapped object to several unrelated callback interfaces. Each method casts `delegate`
 * to the one type it needs, so how the instance was built decides which methods work; the rest
 * fail with ClassCastException. Key events become numeric commands, with the delegate as fallback.
 * Billing acknowledgements and measurement listeners are passed on, and `get` builds the
 * application component. The session methods share the tracker delegate's state: both entry points
 * may call `g().x.a(true)`, and `startSession` records the session and calls `g().x.a(false)`.
 */
package app.di;

import android.app.ActivityManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.drarirel.app.DrariRelApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import app.analytics.A0_2;
import app.analytics.C0_2;
import app.analytics.H0_2;
import app.analytics.I1_2;
import app.analytics.N_2;
import app.analytics.T_2;
import app.analytics.Y_2;
import app.analytics.m1_2;
import app.analytics.z1_2;

import w.L_2;
import w.M_2;
import w.Z_2;

public final class AppEventHub implements ComponentSupplier, I1_2, T_2, L_2, AcknowledgePurchaseResponseListener, x2.e_2 {
  // The wrapped object; its type depends on which of the methods below is used.
  public Object delegate;

  /**
   * Kind 14 gives an empty LinkedHashSet and every other value an x2.o_2. A boxed Integer does not
   * reach this overload: the Object constructor accepts it without unboxing, so it is stored as
   * the delegate itself.
   */
  public AppEventHub(int kind) {
    switch (kind) {
      case 14:
        delegate = new LinkedHashSet<>();
        return;
      default:
        delegate = new x2.o_2();
        return;
    }
  }

  public static AppEventHub fromKeyName(String value) {
    // TextUtils.isEmpty treats null as empty, so only a value of exactly one character reaches
    // A0_2.f; null, "" and "ab" all give UNINITIALIZED.
    C0_2 state = !TextUtils.isEmpty(value) && value.length() <= 1 ? A0_2.f(value.charAt(0)) : C0_2.UNINITIALIZED;
    return new AppEventHub(state);
  }

  @Override
  public void a(String s, int i, IOException e, byte[] bs, Map map) {
    ((z1_2) delegate).J(s, i, e, bs, map);
  }

  @Override
  public int b(KeyEvent event) {
    boolean shiftPressed = event.isShiftPressed();
    int command = 0;
    // Shift+Ctrl has to be tested before Ctrl alone, or the Ctrl branch would catch it: the key
    // matching Z_2.i gives 35 with Shift held and 4 without.
    if (shiftPressed && event.isCtrlPressed()) {
      long key = A2.b_2.f(event.getKeyCode());
      if (k0.a_2.a(key, Z_2.i)) {
        command = 35;
      } else if (k0.a_2.a(key, Z_2.j)) {
        command = 36;
      } else if (k0.a_2.a(key, Z_2.k)) {
        command = 38;
      } else if (k0.a_2.a(key, Z_2.l)) {
        command = 37;
      }
    } else if (event.isCtrlPressed()) {
      long key = A2.b_2.f(event.getKeyCode());
      if (k0.a_2.a(key, Z_2.i)) {
        command = 4;
      } else if (k0.a_2.a(key, Z_2.j)) {
        command = 3;
      } else if (k0.a_2.a(key, Z_2.k)) {
        command = 6;
      } else if (k0.a_2.a(key, Z_2.l)) {
        command = 5;
      } else if (k0.a_2.a(key, Z_2.c)) {
        command = 20;
      } else if (k0.a_2.a(key, Z_2.t)) {
        command = 23;
      } else if (k0.a_2.a(key, Z_2.s)) {
        command = 22;
      } else if (k0.a_2.a(key, Z_2.h)) {
        command = 43;
      }
    } else if (event.isShiftPressed()) {
      long key = A2.b_2.f(event.getKeyCode());
      if (k0.a_2.a(key, Z_2.o)) {
        command = 41;
      } else if (k0.a_2.a(key, Z_2.p)) {
        command = 42;
      }
    } else if (event.isAltPressed()) {
      long key = A2.b_2.f(event.getKeyCode());
      if (k0.a_2.a(key, Z_2.s)) {
        command = 24;
      } else if (k0.a_2.a(key, Z_2.t)) {
        command = 25;
      }
    }
    // Zero means no mapping here, and the event then goes to the delegate, which must be an M_2.
    return command == 0 ? ((M_2) delegate).b(event) : command;
  }

  @Override
  public void c(Object result) {
    Void unused = (Void) result;
    ((x2.g_2) ((x2.i_2) delegate).l).a.l();
  }

  @Override
  public void d(String name, String origin, Bundle extras) {
    boolean empty = TextUtils.isEmpty(name);
    H0_2 analytics = (H0_2) delegate;
    // Any non-empty name throws. Only an empty or null name is logged, as an "_err" event with
    // origin "auto" and the current wall-clock time.
    if (!empty) {
      analytics.l_3.getClass();
      throw new IllegalStateException("Unexpected call on client side");
    }
    analytics.l_3.y.getClass();
    analytics.v("auto", "_err", extras, true, true, System.currentTimeMillis());
  }

  public void registerEventListener(E2.b_2 listener) {
    j0_2 sdk = (j0_2) delegate;
    sdk.getClass();
    ArrayList listeners;
    listeners = sdk.e;
    h0_2 wrapper;
    // The duplicate check and the add share one lock on the list. A listener equal to a stored
    // Pair's first element gets a warning and is not added again.
    synchronized (listeners) {
      for (int i = 0; i < sdk.e.size(); i++) {
        if (listener.equals(((Pair) sdk.e.get(i)).first)) {
          Log.w(sdk.a, "OnEventListener already registered.");
          return;
        }
      }
      wrapper = new h0_2(listener);
      sdk.e.add(new Pair(listener, wrapper));
    }
    // When sdk.h is null, or the direct call throws one of the caught exceptions, the wrapper goes
    // to sdk.b instead. A successful direct call returns first, so only one of the two paths runs.
    if (sdk.h != null) {
      try {
        if (false) {
          throw (RemoteException) null;
        }
        sdk.h.registerOnMeasurementEventListener(wrapper);
        return;
      } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e1) {
        Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    sdk.b(new k0_2(sdk, wrapper, 2));
  }

  /**
   * Starts a session only if one is due now and the process is in the foreground.
   */
  public void checkForegroundSession() {
    m1_2 tracker = (m1_2) delegate;
    tracker.i();
    Y_2 state = tracker.g();
    u2.k0_2 service = tracker.l_3;
    service.y.getClass();
    // g().x.a(true) runs before the foreground check, so it happens even when no session starts
    // here; onForegroundChanged starts a session whenever g().x.b() is true.
    if (state.n(System.currentTimeMillis())) {
      tracker.g().x.a(true);
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      // getMyMemoryState fills the passed object for the calling process; only
      // IMPORTANCE_FOREGROUND starts a session, stamped with the current wall-clock time.
      ActivityManager.getMyMemoryState(info);
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        tracker.a().y.c("Detected application was in foreground");
        service.y.getClass();
        startSession(System.currentTimeMillis());
      }
    }
  }

  @Override
  public Object get() {
    // Each call builds a new module and a new ApplicationComponent, so repeated calls give
    // components with separate provider fields.
    ApplicationContextModule module = new ApplicationContextModule((DrariRelApp) delegate);
    return new ApplicationComponent(module);
  }

  public void onForegroundChanged(boolean z, long timeMillis) {
    m1_2 tracker = (m1_2) delegate;
    tracker.i();
    tracker.p();
    if (tracker.g().n(timeMillis)) {
      tracker.g().x.a(true);
      tracker.l_3.n().r();
    }
    // The time is stored in g().B before g().x.b() is checked, so a true result set by the step
    // above or by an earlier checkForegroundSession starts a session.
    tracker.g().B.b(timeMillis);
    if (tracker.g().x.b()) {
      startSession(timeMillis);
    }
  }

  public void startSession(long timeMillis) {
    m1_2 tracker = (m1_2) delegate;
    tracker.i();
    u2.k0_2 service = tracker.l_3;
    // If service.i() is false, nothing below runs, so g().x.a(false) is not called either.
    if (!service.i()) {
      return;
    }
    tracker.g().B.b(timeMillis);
    service.y.getClass();
    long elapsedRealtime = SystemClock.elapsedRealtime();
    N_2 log = tracker.a();
    Long elapsed = elapsedRealtime;
    log.y.b(elapsed, "Session started, time");
    // The id is the start time in whole seconds, truncated: 12,999 ms gives 12. The same id goes
    // to j().q as "_sid", into g().C and into the "_s" event bundle.
    long sessionId = timeMillis / 1000L;
    Long sessionIdValue = sessionId;
    tracker.j().q(timeMillis, sessionIdValue, "auto", "_sid");
    tracker.g().C.b(sessionId);
    tracker.g().x.a(false);
    Bundle bundle = new Bundle();
    bundle.putLong("_sid", sessionId);
    tracker.j().p(timeMillis, bundle, "auto", "_s");
    String firstReferrer = tracker.g().H.e();
    // An "_ssr" event carrying "_ffr" is sent only when g().H.e() returns non-empty text.
    if (!TextUtils.isEmpty(firstReferrer)) {
      Bundle bundle2 = new Bundle();
      bundle2.putString("_ffr", firstReferrer);
      tracker.j().p(timeMillis, bundle2, "auto", "_ssr");
    }
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult result) {
    Y3.h_2.e(result, "result");
    i4.g_2 handler = (i4.g_2) delegate;
    if (handler.x()) {
      // Response code 0 (BillingResponseCode.OK) passes true and any other code passes false, but
      // only when handler.x() is true.
      handler.r(result.getResponseCode() == 0);
    }
  }

  public AppEventHub(Object impl) {
    delegate = impl;
  }

  /**
   * Leaves delegate null; the public field must be set before any method is called.
   */
  public AppEventHub() {}
}
