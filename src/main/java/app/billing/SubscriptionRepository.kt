/*
 * Keeps cached subscription entitlement in step with the backend. refreshEntitlement copies server
 * status into SubscriptionPrefs. checkPurchases picks a purchased item from BillingManager and
 * hands it to verifyAndAcknowledge, which validates it with the backend, caches the result and
 * acknowledges it. Each path needs an AuthStore access token and returns false when it is absent,
 * when the call throws, or when nothing qualifies. entitlementFlow reads the same cache these
 * methods write.
 */
package app.billing

import android.util.Log
import app.api.ApiClient
import app.api.RequestFunction
import app.api.ResponseParser
import app.api.SubscriptionStatusResponse
import app.api.VerifyPurchaseResponse
import app.connect.AuthStore
import app.health.ApiRequestFunction
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SubscriptionRepository(
    private val apiClient: ApiClient,
    private val tokenStore: AuthStore,
    private val billingManager: BillingManager,
    val cache: SubscriptionPrefs
) {
    val entitlementFlow: Flow<Entitlement> get() = cache.entitlement

    /**
     * Pull fresh entitlement from server and cache it.
     */
    suspend fun refreshEntitlement(): Boolean {
        val token = tokenStore.getAccessToken() ?: return false
        return try {
            val status: SubscriptionStatusResponse = apiClient.requestWithRetry(
                path = "subscription/status",
                request = ApiRequestFunction(token, 2),
                parser = ResponseParser(apiClient, 6)
            )
            cache.save(
                plan = status.plan,
                status = status.status,
                expiresAt = parseTimestamp(status.expiresAt),
                trialUsed = status.trialUsed
            )
            true
        } catch (e: Exception) {
            Log.w(TAG, "refreshEntitlement failed", e)
            false
        }
    }

    /**
     * Query Google Play for active purchases and verify with backend.
     */
    suspend fun checkPurchases(): Boolean {
        val purchases = billingManager.queryPurchases()
        // Only the first purchase in PURCHASED state is checked, so pending ones are skipped; if
        // none qualifies, no backend call is made.
        val active = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?: return false
        return verifyAndAcknowledge(active)
    }

    /**
     * Verify a Purchase token with the backend, cache result, and acknowledge.
     */
    suspend fun verifyAndAcknowledge(purchase: Purchase): Boolean {
        val token = tokenStore.getAccessToken() ?: return false
        // Only the first product id is sent; a purchase with no products returns false.
        val productId = purchase.products.firstOrNull() ?: return false
        return try {
            val response: VerifyPurchaseResponse = apiClient.requestWithRetry(
                path = "subscription/verify",
                request = RequestFunction(token, productId, purchase.purchaseToken, 0),
                parser = ResponseParser(apiClient, 1)
            )
            if (response.valid) {
                // Status is forced to "active", and the trial flag comes from the stored
                // "trial_used" key (default false), not from the response.
                cache.save(response.plan, "active", parseTimestamp(response.expiresAt), cache.prefs.getBoolean("trial_used", false))
                // Acknowledgement runs only after the backend accepts, and is skipped for
                // purchases already acknowledged or not PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    billingManager.acknowledge(purchase.purchaseToken)
                }
                true
            } else {
                Log.w(TAG, "Backend rejected purchase for $productId")
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "verifyAndAcknowledge failed", e)
            false
        }
    }

    private companion object {
        const val TAG = "SubscriptionRepo"

        /**
         * Expects UTC with a literal Z, e.g. "1970-01-01T00:00:01Z" gives 1000; null, blank or
         * unparsable input, including fractional seconds, yields 0.
         */
        fun parseTimestamp(iso: String?): Long {
            if (iso.isNullOrBlank()) return 0L
            return try {
                val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                fmt.timeZone = TimeZone.getTimeZone("UTC")
                fmt.parse(iso)?.time ?: 0L
            } catch (_: Exception) {
                0L
            }
        }
    }
}
