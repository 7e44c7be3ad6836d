/*
 * Acts as one function object with three jobs chosen by kind. Kind 0 turns a key event into a
 * focus move, kind 1 runs an action on the view's handler thread, and any other kind builds a W_2
 * from the view, its text input service and a coroutine scope. For kind 0 the focus owner is asked
 * first. Only directions 1 and 2 then fall back to the platform FocusFinder and finally to the
 * focus owner again.
 */
package app.ui.input

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import app.ui.input.W_2
import app.ui.input.p_2
import app.ui.input.u_2

internal class ViewEventHandler(private val view: u_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (this.kind) {
            0 -> {
                val keyEvent = (p as k0.b_2).a
                val owner = this.view
                val key = k0.c_2.I(keyEvent)
                // Each matched key gives a direction value: for example k0.a_2.h gives 1, or 2
                // with Shift held, and keys that match nothing give null.
                val direction: Y.b_2? = if (k0.a_2.a(key, k0.a_2.h)) {
                    Y.b_2(if (keyEvent.isShiftPressed) 2 else 1)
                } else if (k0.a_2.a(key, k0.a_2.f)) {
                    Y.b_2(4)
                } else if (k0.a_2.a(key, k0.a_2.e)) {
                    Y.b_2(3)
                } else if (k0.a_2.a(key, k0.a_2.c) || k0.a_2.a(key, k0.a_2.k)) {
                    Y.b_2(5)
                } else if (k0.a_2.a(key, k0.a_2.d) || k0.a_2.a(key, k0.a_2.l)) {
                    Y.b_2(6)
                } else if (k0.a_2.a(key, k0.a_2.g) || k0.a_2.a(key, k0.a_2.i) || k0.a_2.a(key, k0.a_2.m)) {
                    Y.b_2(7)
                } else if (k0.a_2.a(key, k0.a_2.b) || k0.a_2.a(key, k0.a_2.j)) {
                    Y.b_2(8)
                } else {
                    null
                }

                // Both an unmatched key and an event whose K value fails the t check against 2 are
                // reported as unhandled.
                if (direction == null || !A2.a_2.t(k0.c_2.K(keyEvent), 2)) {
                    return false
                }

                val focusedRect = owner.v()
                val focusOwner = owner.getFocusOwner()
                val onFocusFound = p_2(direction, 1)
                val focusOwnerImpl = focusOwner as androidx.compose.ui.focus.b_2
                val directionValue = direction.a
                val handled = focusOwnerImpl.c(directionValue, focusedRect, onFocusFound)
                // A null answer from the focus owner counts as handled, the same as true.
                if (handled ?: true) {
                    return true
                }
                // Only directions 1 and 2 go on to the platform search; any other direction stops
                // here as unhandled.
                if (!(Y.b_2.a(directionValue, 1) || Y.b_2.a(directionValue, 2))) {
                    return false
                }

                val number = Y.d_2.J(directionValue) ?: throw IllegalStateException("Invalid focus direction")
                val androidDirection = number.toInt()
                val rect = (if (focusedRect != null) a0.q_2.C(focusedRect) else null)
                    ?: throw IllegalStateException("Invalid rect")

                var nextView: View? = owner
                // The search starts from this view, and each time the found view lies inside it,
                // the search goes on from that view. The loop ends on null, on this view, or on a
                // view outside it.
                search@ while (nextView != null) {
                    nextView = FocusFinder.getInstance().findNextFocus(owner.rootView as ViewGroup, nextView, androidDirection)
                    if (nextView == null || nextView == owner) {
                        break
                    }
                    // keep searching past views that lie inside this one
                    var parent = nextView.parent
                    while (parent != null) {
                        if (parent === owner) {
                            continue@search
                        }
                        parent = parent.parent
                    }
                    break
                }

                // Getting back to this view means no other view was found.
                if (nextView == owner) {
                    nextView = null
                }

                if (nextView != null && Y.d_2.E(nextView, androidDirection, rect)) {
                    return true
                }
                // When the a call returns false, the event still counts as handled and the second
                // c call is skipped.
                if (!(owner.getFocusOwner() as androidx.compose.ui.focus.b_2).a(directionValue, false, false)) {
                    return true
                }
                val retryOwner = owner.getFocusOwner() as androidx.compose.ui.focus.b_2
                // The retry passes no rect and a callback built with 0 instead of 1.
                val retryResult = retryOwner.c(directionValue, null, p_2(direction, 0))
                return retryResult ?: true
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = p as () -> Unit
                val owner: View = this.view
                // If the view has no handler and the calling thread has no looper, both sides are
                // null and the action runs inline.
                if (owner.handler?.looper === Looper.myLooper()) {
                    action()
                } else {
                    owner.handler?.post(action)
                }

                return Unit
            }
            else -> {
                val owner = this.view
                return W_2(owner, owner.getTextInputService(), p as CoroutineScope)
            }
        }
    }
}
