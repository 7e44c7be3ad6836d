package app.auth

import android.util.Log
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.LinkedIdentity
import app.api.ProfileResponse
import app.api.ResponseParser
import app.connect.AuthStore
import app.health.ApiRequestFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Telegram sign-in: after the backend's widget page is opened, waits until the backend has linked the guest. */
open class TelegramAuth(@JvmField val guestIdStore: AuthStore, @JvmField val apiClient: ApiClient) : a0_2() {
    private var waiting: Job? = null

    fun cancelWait() {
        waiting?.cancel()
    }

    /** Polls GET /auth/profile until a telegram identity appears (10 minutes at most), then records it and calls onDone. */
    fun awaitLogin(onDone: () -> Any?) {
        waiting?.cancel()
        waiting = viewModelScope.launch {
            repeat(300) {
                delay(2000)
                val token = guestIdStore.getAccessToken() ?: return@repeat
                val profile: ProfileResponse = try {
                    apiClient.requestWithRetry("auth/profile", ApiRequestFunction(token, 4), ResponseParser(apiClient, 7))
                } catch (e: Exception) {
                    Log.w("TelegramAuth", "profile poll failed", e)
                    return@repeat
                }
                val identity = profile.identities.filterIsInstance<LinkedIdentity>().find { it.provider == "telegram" } ?: return@repeat
                guestIdStore.authProvider = "telegram"
                guestIdStore.prefs.edit().putString("display_name", identity.displayName).putString("email", identity.email).apply()
                onDone()
                return@launch
            }
        }
    }
}

/** The sign-in card's view model (DI key "F3.c"). */
class AuthViewModel(authStore: AuthStore, apiClient: ApiClient) : TelegramAuth(authStore, apiClient)
