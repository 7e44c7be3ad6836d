/*
 * Deletes the account on the server when a token is stored, then clears local preferences and
 * reloads settings, raising isLoading until finally resets it.
 */
package app.settings

import android.util.Log
import com.drarirel.app.R

internal suspend fun SettingsViewModel.accountDelete() {
    _state.value = _state.value.copy(isLoading = true)
    try {
        val token = tokenStore.accessToken
        if (token != null) {
            apiClient.requestWithRetry("account/delete", DeleteAccountRequest(token), EmptyResponseParser())
        }
        // Also reached when there is no token; a failed delete call throws first, so local data
        // then stays intact.
        tokenStore.prefs.edit().clear().apply()
        loadSettings()
        _state.value = _state.value.copy(message = appContext.getString(R.string.settings_account_deleted))
    } catch (e: Exception) {
        Log.e("SettingsVM", "Account deletion failed", e)
        _state.value = _state.value.copy(message = appContext.getString(R.string.settings_account_delete_failed))
    } finally {
        _state.value = _state.value.copy(isLoading = false)
    }
}
