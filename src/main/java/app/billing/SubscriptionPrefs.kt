package app.billing

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The cached entitlement, as the backend last reported it. */
data class Entitlement(val isPremium: Boolean, val plan: String)

class SubscriptionPrefs(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("subscription", Context.MODE_PRIVATE)
    val prefs: SharedPreferences get() = preferences
    val entitlement = MutableStateFlow(Entitlement(isPremium(), plan()))

    fun plan(): String = preferences.getString("plan", "free") ?: "free"

    fun status(): String = preferences.getString("status", "inactive") ?: "inactive"

    // A paid, active plan stays premium until one day past its expiry; an expiry of 0 means none.
    fun isPremium(): Boolean {
        if (plan() == "free" || status() != "active") return false
        val expiresAt = preferences.getLong("expires_at_ms", 0L)
        return expiresAt <= 0 || System.currentTimeMillis() <= expiresAt + 86_400_000
    }

    fun save(plan: String, status: String, expiresAt: Long, trialUsed: Boolean) {
        preferences.edit().putString("plan", plan).putString("status", status).putLong("expires_at_ms", expiresAt)
            .putBoolean("trial_used", trialUsed).commit()
        entitlement.value = Entitlement(isPremium(), plan)
    }
}
