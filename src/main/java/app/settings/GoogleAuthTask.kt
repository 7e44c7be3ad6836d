/*
 * Links a Google ID token to the current guest via auth/google and stores the returned token,
 * guest id and provider. It then caches the Google identity's display name and email from a
 * best-effort profile fetch before reloading settings. isLoading is reset in finally whether
 * linking succeeds or fails.
 */
package app.settings

import android.util.Log
import com.drarirel.app.R
import app.api.ProfileResponse
import app.model.AuthToken

internal suspend fun SettingsViewModel.googleAuth(idToken: String) {
    _state.value = _state.value.copy(isLoading = true)
    try {
        val guestId = tokenStore.guestId
        val token: AuthToken = apiClient.requestWithRetry(
            "auth/google",
            AccountLinkRequest(idToken, guestId),
            AuthTokenParser(apiClient),
        )
        tokenStore.accessToken = token.accessToken
        // An empty guest id in the response keeps the one already stored.
        if (token.guestId.isNotEmpty()) tokenStore.guestId = token.guestId
        tokenStore.authProvider = "google"
        // Profile errors become null, so linking still succeeds, just without a cached name or
        // email.
        val profile: ProfileResponse? = try {
            apiClient.requestWithRetry("auth/profile", ProfileRequest(token.accessToken), ProfileParser(apiClient))
        } catch (e: Exception) { null }
        val identity = profile?.identities?.find { it.provider == "google" }
        if (identity != null) {
            if (identity.displayName.isNotEmpty()) tokenStore.prefs.edit().putString("display_name", identity.displayName).apply()
            if (identity.email.isNotEmpty()) tokenStore.prefs.edit().putString("email", identity.email).apply()
        }
        loadSettings()
        _state.value = _state.value.copy(message = appContext.getString(R.string.settings_linked_google))
    } catch (e: Exception) {
        Log.e("SettingsVM", "Google auth failed", e)
        _state.value = _state.value.copy(message = appContext.getString(R.string.settings_google_link_failed))
    } finally {
        _state.value = _state.value.copy(isLoading = false)
    }
}
