package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The tasks' names for SettingsViewModel's state flow and SettingsAuthState's copy.
@Suppress("UNCHECKED_CAST")
internal val SettingsViewModel._state: MutableStateFlow<SettingsAuthState>
    get() = mutableState as MutableStateFlow<SettingsAuthState>

internal fun SettingsAuthState.copy(isLoading: Boolean = loading, message: String? = this.message): SettingsAuthState =
    SettingsAuthState.`copy$default`(this, isLoading, message, 0)

/** Links the Google account whose ID token the sign-in returned; the message clears after its delay. */
class GoogleAuthTask(private val vm: SettingsViewModel, private val idToken: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.googleAuth(idToken)
        vm.clearMessageAfterDelay()
    }
}

/** Deletes the account on the backend and locally (after the user confirmed). */
fun SettingsViewModel.deleteAccount() {
    viewModelScope.launch {
        accountDelete()
        if (tokenStore.accessToken == null) freshGuest()
        clearMessageAfterDelay()
    }
}

@JvmOverloads
fun SettingsViewModel.startFreshGuest(accountGone: Boolean = true) {
    viewModelScope.launch { freshGuest(accountGone) }
}

/**
 * After sign-out or deletion the app goes on as a fresh guest (POST auth/guest, as VpnConfigRepository makes one);
 * the first start's sign-in card makes its first guest the same way, with no account gone.
 */
suspend fun SettingsViewModel.freshGuest(accountGone: Boolean = true) {
    // The plan went with the account: free until the backend answers for the new one's.
    if (accountGone) subscriptionRepository.cache.save("free", "inactive", 0L, false)
    try {
        val token = apiClient.request("auth/guest", { it.post(apiClient.guestAuthBody(null)) }, { apiClient.parseAuthToken(it) })
        tokenStore.accessToken = token.accessToken
        if (token.guestId.isNotEmpty()) tokenStore.guestId = token.guestId
        if (accountGone) subscriptionRepository.refreshEntitlement()
    } catch (e: Exception) {
        android.util.Log.w("SettingsVM", "Guest account failed", e)
    }
}

/** Shows this message for its time. */
fun SettingsViewModel.showMessage(message: String) {
    _state.value = _state.value.copy(message = message)
    clearMessageLater()
}

/** Shows the view model's message for its time, then clears it. */
fun SettingsViewModel.clearMessageLater() {
    viewModelScope.launch { clearMessageAfterDelay() }
}
