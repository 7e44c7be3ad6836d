/*
 * Sets nowEpochMs to the wall-clock time every second until connectedSinceEpochMs becomes null,
 * then returns.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class UptimeTicker(
    private val connectedSinceEpochMs: MutableState<Long?>,
    private val nowEpochMs: MutableState<Long?>,
) {
    suspend fun tick() {
        while (connectedSinceEpochMs.value != null) {
            nowEpochMs.value = System.currentTimeMillis()
            delay(1_000)
        }
    }
}
