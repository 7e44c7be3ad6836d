package app.settings

import kotlinx.coroutines.delay

// Clears the current message after a 4 second delay.
internal suspend fun SettingsViewModel.clearMessageAfterDelay() {
    // Suspends without blocking; cancelling the coroutine skips clearMessage.
    delay(4000)
    clearMessage()
}
