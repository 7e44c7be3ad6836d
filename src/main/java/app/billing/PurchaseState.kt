package app.billing

import com.android.billingclient.api.Purchase

/** Where the Play purchase flow stands. */
sealed class PurchaseState {
    object Idle : PurchaseState()
    data class Purchased(val purchase: Purchase) : PurchaseState()
    object Cancelled : PurchaseState()
    data class Failed(val code: Int, val message: String) : PurchaseState()
}

/** The flow has been launched and no answer has come back yet. */
object PurchasePending : PurchaseState()
