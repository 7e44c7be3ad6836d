/*
 * Drains the channel until it closes. For each signal it clears the s0_2.b flag, then calls
 * R.p_2.a() only when the check made under the lock on R.p_2.b finds changes. Any failure cancels
 * the channel before the error is rethrown.
 */
package app.ui.input

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import app.ui.input.s0_2

internal class ChannelConsumer(private val channel: Channel<Unit>) {

    suspend fun consume() {
        val iterator = channel.iterator()

        try {
            while (iterator.hasNext()) {
                iterator.next()
                s0_2.b.set(false)
                // advance only when the current global record holds changes
                val hasChanges = synchronized(R.p_2.b) {
                    val changes = (R.p_2.i.get() as R.d_2).h
                    changes != null && changes.h()
                }

                if (hasChanges) {
                    R.p_2.a()
                }
            }
        } catch (error: Throwable) {
            // A non-cancellation error is wrapped so that the channel's cancel cause keeps the
            // original error.
            val cause = error as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(error) }
            channel.cancel(cause)
            throw error
        }

        channel.cancel(null)
    }
}
