/*
 * Three composable bodies share this class, picked by `id`. Any id other than 0 or 1 wraps id 1 in
 * appTheme, and id 1 passes id 0 as content to v0_2.a. Id 0 keeps two string states, status and
 * message, which are handed to an AppStatusCheck built for the activity, plus a dialog flag built
 * from the activity. From their values it shows loading, maintenance, update-required, a dialog or
 * the main app content. Every branch returns K3.o_2.a.
 */
package app.di;

import E.v0_2;

import H.V_2;
import H.b0_2;

import app.billing.ui.OpenStoreAction;
import app.dialogs.KotlinUtils;
import app.screens.StreamUtils;
import app.settings.ActivityStateFactory;
import app.settings.StateSetAction;
import app.state.StateInitializer;
import app.ui.theme.ThemeKt;

import android.content.Context;

import com.drarirel.app.MainActivity;

import app.ui.input.T_2;

public final class MainScreenContent implements X3.e_2 {
    public final int id;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (id) {
            case 0:
                {
                    H.o_2 composer = (H.o_2) obj;
                    // Only the low two bits of the second argument are checked: when they equal 2
                    // and composer.x() is true, composer.L() is the only call and no screen code
                    // runs.
                    int flags = ((Number) obj2).intValue() & 3;
                    kotlin.Unit unit = K3.o_2.a;
                    if (flags == 2 && composer.x()) {
                        composer.L();
                    } else {
                        Object[] statusInputs = new Object[0];
                        composer.Q(1666163157);
                        Object statusInit = composer.G();
                        V_2 empty = H.k_2.a;
                        // The object from composer.G() is used as it is unless it is the H.k_2.a
                        // marker; only then is a new StateInitializer created and passed to a0.
                        // Each such block is bracketed by Q with a fixed key and p(false).
                        if (statusInit == empty) {
                            statusInit = new StateInitializer(5);
                            composer.a0(statusInit);
                        }
                        X3.a_2 statusFactory = (X3.a_2) statusInit;
                        composer.p(false);
                        b0_2 status = (b0_2) A2.a_2.F(statusInputs, null, statusFactory, composer, 3072, 6);
                        Object[] messageInputs = new Object[0];
                        composer.Q(1666166133);
                        Object messageInit = composer.G();
                        if (messageInit == empty) {
                            messageInit = new StateInitializer(6);
                            composer.a0(messageInit);
                        }
                        X3.a_2 messageFactory = (X3.a_2) messageInit;
                        composer.p(false);
                        b0_2 message = (b0_2) A2.a_2.F(messageInputs, null, messageFactory, composer, 3072, 6);
                        Context context = (Context) composer.k(T_2.b);
                        composer.Q(1666170804);
                        MainActivity mainActivity = this.activity;
                        // The single `|` runs all three checks every time, so h and f are called
                        // for all three values even after one returns true. A new AppStatusCheck
                        // is stored when any check is true or the slot holds the marker.
                        boolean changed = composer.h(mainActivity) | composer.f(status) | composer.f(message);
                        Object effect = composer.G();
                        if (changed || effect == empty) {
                            effect = new AppStatusCheck(mainActivity, status, message, null);
                            composer.a0(effect);
                        }
                        X3.e_2 effectBlock = (X3.e_2) effect;
                        composer.p(false);
                        H.d_2.d(composer, effectBlock, unit);
                        Object[] dialogInputs = new Object[0];
                        composer.Q(1666188710);
                        boolean activityChanged = composer.h(mainActivity);
                        Object dialogInit = composer.G();
                        if (activityChanged || dialogInit == empty) {
                            dialogInit = new ActivityStateFactory(1, mainActivity);
                            composer.a0(dialogInit);
                        }
                        X3.a_2 dialogFactory = (X3.a_2) dialogInit;
                        composer.p(false);
                        // Unlike the two states above, this one passes 0 rather than 3072, and its
                        // factory is rebuilt whenever composer.h(mainActivity) is true.
                        b0_2 showDialog = (b0_2) A2.a_2.F(dialogInputs, null, dialogFactory, composer, 0, 6);
                        // The order of checks picks the screen. A null status shows loading,
                        // "maintenance" shows the message, and "update_required" offers the store
                        // action. Only for any other status does the dialog flag matter, and when
                        // it is false the main app content appears. For example, status
                        // "maintenance" with the flag true still shows the maintenance screen.
                        if ((String) status.getValue() == null) {
                            composer.Q(1666196643);
                            StreamUtils.loadingScreen(0, composer);
                            composer.p(false);
                        } else if (Y3.h_2.a((String) status.getValue(), "maintenance")) {
                            composer.Q(1666198943);
                            StreamUtils.maintenanceScreen((String) message.getValue(), composer, 0);
                            composer.p(false);
                        } else if (Y3.h_2.a((String) status.getValue(), "update_required")) {
                            composer.Q(1666202639);
                            composer.Q(1666204503);
                            boolean contextChanged = composer.h(context);
                            Object updateAction = composer.G();
                            // OpenStoreAction is rebuilt only when composer.h(context) is true or
                            // the slot holds the marker.
                            if (contextChanged || updateAction == empty) {
                                updateAction = new OpenStoreAction(context, 1);
                                composer.a0(updateAction);
                            }
                            X3.a_2 onUpdate = (X3.a_2) updateAction;
                            composer.p(false);
                            StreamUtils.updateRequiredScreen(onUpdate, composer, 0);
                            composer.p(false);
                        } else if ((Boolean) showDialog.getValue()) {
                            composer.Q(1666217758);
                            composer.Q(1666219467);
                            boolean dialogChanged = composer.f(showDialog);
                            Object dismissAction = composer.G();
                            // The dismiss action is a StateSetAction over showDialog, rebuilt when
                            // composer.f(showDialog) is true.
                            if (dialogChanged || dismissAction == empty) {
                                dismissAction = new StateSetAction(showDialog, 3);
                                composer.a0(dismissAction);
                            }
                            X3.a_2 onDismiss = (X3.a_2) dismissAction;
                            composer.p(false);
                            KotlinUtils.showDialog(onDismiss, null, composer, 0);
                            composer.p(false);
                        } else {
                            composer.Q(1666222116);
                            A2.b_2.appContent(0, composer);
                            composer.p(false);
                        }
                    }
                    return unit;
                }

            case 1:
                {
                    H.o_2 composer = (H.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The id-0 body is wrapped with key 971183485 by P.g_2.b and handed to
                        // v0_2.a, together with androidx.compose.foundation.layout.c_2.b and field
                        // n of the value read from E.y_2.a.
                        v0_2.a(androidx.compose.foundation.layout.c_2.b, null, ((E.w_2) composer.k(E.y_2.a)).n, 0L, 0.0F,
                                0.0F, P.g_2.b(971183485, new MainScreenContent(this.activity, 0), composer), composer, 12582918, 122);
                    }
                    return K3.o_2.a;
                }

            default:
                {
                    H.o_2 composer = (H.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Each call creates a new id-1 instance for the same activity, so the
                        // whole chain from this body down to id 0 uses this.activity.
                        ThemeKt.appTheme(P.g_2.b(1648989432, new MainScreenContent(this.activity, 1), composer), composer, 6);
                    }
                    return K3.o_2.a;
                }
        }
    }
}
