/*
 * One function object whose `id` picks the behavior of `invoke`, with the field `m` cast to the
 * type that behavior needs. Ids 0 and 4, and any id outside 0–4, act on a HomeViewModel: selecting
 * a server, writing the no-server flag, and choosing a VPN protocol. Id 1 records a callback on a
 * t0.u_2, and id 2 moves focus within that view. Id 3 turns a hardware key event into committed
 * text or an editing command. Ids 2 and 3 return a Boolean for whether the event was handled; the
 * others return K3.o_2.a.
 */
package app.di;

import A.V_2;
import A.i0_2;

import B0.I_2;

import app.health.VpnProtocol;
import app.health.VpnServiceCompanion;

import app.home.HomeViewModel;

import H.q0_2;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.drarirel.app.vpn.DrariRelService;

import l4.K_2;

import w.F_2;
import w.f0_2;
import w.r0_2;
import w.s0_2;
import w.t0_2;

public final class KeyHandlerFunction extends Y3.f_2 implements X3.c_2 {
    public final int id;

    /**
     * The superclass receives the arguments in a different order, with flags moved ahead of owner
     * and receiver; only id is kept here.
     */
    public KeyHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                {
                    String serverId = (String) obj;
                    ((HomeViewModel) this.m).selectServer(serverId);
                    return K3.o_2.a;
                }
            case 1:
                {
                    X3.a_2 finished = (X3.a_2) obj;
                    J.d_2 pending = ((t0.u_2) this.m).A0;
                    // c runs only when i returns false for the same callback.
                    if (!pending.i(finished)) {
                        pending.c(finished);
                    }
                    return K3.o_2.a;
                }
            case 2:
                {
                    int focusDirection = ((Y.b_2) obj).a;
                    t0.u_2 hostView = (t0.u_2) this.m;
                    hostView.getClass();
                    // For directions matching 7 or 8, no search runs and false is returned. Every
                    // other direction must convert through Y.d_2.J, and one that converts to null
                    // throws.
                    boolean excluded = Y.b_2.a(focusDirection, 7);
                    boolean moved = false;
                    if (!excluded && !Y.b_2.a(focusDirection, 8)) {
                        Number number = Y.d_2.J(focusDirection);
                        if (number == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int androidDirection = number.intValue();
                        Z.d_2 bounds = hostView.v();
                        Rect rect;
                        // When hostView.v() gives bounds, the search starts from that rectangle;
                        // otherwise it starts from the currently focused child. If no view is
                        // found, false is returned.
                        if (bounds != null) {
                            rect = a0.q_2.C(bounds);
                        } else {
                            rect = null;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View view;
                        if (rect == null) {
                            view = finder.findNextFocus(hostView, hostView.findFocus(), androidDirection);
                        } else {
                            view = finder.findNextFocusFromRect(hostView, rect, androidDirection);
                        }
                        if (view != null) {
                            moved = Y.d_2.E(view, androidDirection, rect);
                        }
                    }
                    return moved;
                }
            case 3:
                {
                    KeyEvent event = ((k0.b_2) obj).a;
                    f0_2 keyInput = (f0_2) this.m;
                    keyInput.getClass();
                    int action = event.getAction();
                    boolean handled = true;
                    H0.a_2 commitCommand;
                    // Only ACTION_DOWN with a printable character produces text. Control
                    // characters, including 0 from keys with no character, commit nothing.
                    if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
                        F_2 deadKeyState = keyInput.i;
                        deadKeyState.getClass();
                        int unicodeChar = event.getUnicodeChar();
                        Integer codePoint;
                        // A set high bit (KeyCharacterMap.COMBINING_ACCENT) marks a dead key. The
                        // accent is kept without that bit in deadKeyState.a, and nothing is
                        // committed for this event.
                        if ((0x80000000 & unicodeChar) != 0) {
                            deadKeyState.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer deadKey = deadKeyState.a;
                            // The stored accent is used up by the next printable key. getDeadChar
                            // returns 0 when the pair does not combine, and then the plain
                            // character is committed alone. So an accent followed by a letter it
                            // combines with commits one composed character, while a pair that does
                            // not combine commits only the second key's character and drops the
                            // accent.
                            if (deadKey != null) {
                                deadKeyState.a = null;
                                int deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar);
                                codePoint = deadChar;
                                if (deadChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes two UTF-16 units for code points above
                            // U+FFFF, so the text can be two chars long.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitCommand = new H0.a_2(text, 1);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    i0_2 selectionState = keyInput.f;
                    boolean editable = keyInput.d;
                    boolean consumed = false;
                    // Text is committed through keyInput.a, and selectionState.a is reset, only
                    // when keyInput.d is true. Otherwise the event is reported as not consumed.
                    if (commitCommand != null) {
                        if (editable) {
                            keyInput.a(l2.e_2.q(commitCommand));
                            selectionState.a = null;
                        } else {
                            handled = false;
                        }
                        consumed = handled;
                    } else if (A2.a_2.t(k0.c_2.K(event), 2)) {
                        int command = keyInput.j.b(event);
                        if (command != 0) {
                            int editsText = 1;
                            // Commands in the first group run in any field. Commands 18–25 and
                            // 44–48 run only when keyInput.d is true. Any other non-zero value
                            // throws a NullPointerException through `throw null`. So command 4
                            // works in a read-only field, while command 20 is skipped there and
                            // returns false.
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    editsText = 0;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    break;
                                default:
                                    throw null;
                            }
                            if (editsText == 0 || editable) {
                                Y3.p_2 result = new Y3.p_2();
                                result.l = true;
                                // The action works on a V_2 built from the current value, offset
                                // mapping, layout and selection state. result.l starts true, so
                                // the event counts as consumed unless the action sets it to false.
                                q0_2 commandAction = new q0_2(command, keyInput, result);
                                r0_2 layout = keyInput.a.d();
                                H0.x_2 value = keyInput.c;
                                t0_2 offsetMapping = keyInput.g;
                                V_2 preparedSelection = new V_2(value, offsetMapping, layout, selectionState);
                                commandAction.invoke(preparedSelection);
                                // The new value is sent through keyInput.k only when I_2.a,
                                // comparing selections f and value.b, or Y3.h_2.a, comparing texts
                                // g and value.a, returns false.
                                if (!I_2.a(preparedSelection.f, value.b) || !Y3.h_2.a(preparedSelection.g, value.a)) {
                                    long selection = preparedSelection.f;
                                    H0.x_2 newValue = H0.x_2.a(value, preparedSelection.g, selection, 4);
                                    keyInput.k.invoke(newValue);
                                }
                                s0_2 undoState = keyInput.h;
                                // undoState.f is set after every command that ran, whether or not
                                // a new value was sent.
                                if (undoState != null) {
                                    undoState.f = true;
                                }
                                consumed = result.l;
                            }
                        }
                    }
                    return consumed;
                }
            case 4:
                {
                    Boolean checked = (Boolean) obj;
                    boolean booleanValue = checked;
                    HomeViewModel homeViewModel = (HomeViewModel) this.m;
                    K_2 noServerSelected = homeViewModel.noServerSelected;
                    noServerSelected.getClass();
                    noServerSelected.i(null, checked);
                    // Only true clears the selection: selectedServerId is set to null and
                    // "selected_server_id" is removed with apply(), which writes to disk
                    // asynchronously. False keeps the stored server.
                    if (booleanValue) {
                        homeViewModel.selectedServerId.h(null);
                        homeViewModel.serverStore.preferences.edit().remove("selected_server_id").apply();
                    }
                    return K3.o_2.a;
                }
            default:
                {
                    VpnProtocol protocol = (VpnProtocol) obj;
                    Y3.h_2.e(protocol, "p0");
                    HomeViewModel homeViewModel = (HomeViewModel) this.m;
                    homeViewModel.getClass();
                    DrariRelService.Companion.getClass();
                    // The protocol is set on the service companion, and false is then written to
                    // noServerSelected, so every protocol choice writes false there.
                    VpnServiceCompanion.setProtocol(protocol);
                    Boolean unselected = Boolean.FALSE;
                    K_2 noServerSelected = homeViewModel.noServerSelected;
                    noServerSelected.getClass();
                    noServerSelected.i(null, unselected);
                    return K3.o_2.a;
                }
        }
    }
}
