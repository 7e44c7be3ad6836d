/*
 * Keeps one Play Billing client whose purchase-flow answers come back to onPurchasesUpdated, which
 * turns each answer into a PurchaseState in purchaseState (Idle at first). Each suspend function
 * wraps one asynchronous client call and resumes with its result. Any non-OK response becomes an
 * empty list or false rather than an exception. Every query and the default product list are for
 * subscriptions. No call here connects the client, and Play Billing answers calls on an
 * unconnected client with a non-OK code.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import flow.MutableStateFlowImpl
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Google Play Billing: product details, the purchase flow's answers, purchases held, acknowledgement. */
class BillingManager(context: Context) : PurchasesUpdatedListener {
    @JvmField
    val purchaseState: MutableStateFlowImpl<PurchaseState> = MutableStateFlowImpl(PurchaseState.Idle)

    /**
     * setListener(this) is what routes purchase-flow answers to onPurchasesUpdated.
     */
    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only the first purchase counts. An OK answer with no purchases falls through to Failed,
        // carrying the OK code.
        val purchase = purchases?.firstOrNull()
        purchaseState.value = when {
            result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null -> PurchaseState.Purchased(purchase)
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseState.Cancelled
            else -> PurchaseState.Failed(result.responseCode, result.debugMessage)
        }
    }

    /**
     * Called without arguments, it asks for both PRODUCT_IDS entries as subscriptions.
     */
    suspend fun queryProductDetails(productIds: List<String> = PRODUCT_IDS): List<ProductDetails> =
        suspendCancellableCoroutine { cont ->
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
            }
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) details else emptyList())
            }
        }

    suspend fun queryPurchases(): List<Purchase> = suspendCancellableCoroutine { cont ->
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { result, purchases ->
            cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
        }
    }

    /**
     * The answer resumes the caller only while it is still waiting; after cancellation the answer
     * is dropped.
     */
    suspend fun acknowledge(purchaseToken: String): Boolean = suspendCancellableCoroutine { cont ->
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result ->
            if (cont.isActive) cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }

    companion object {
        val PRODUCT_IDS = listOf("somon_vpn_monthly", "somon_vpn_yearly")
    }
}
