/*
 * Drives the paywall: five flows (products, the billing purchase state, loading, the message and
 * the entitlement) are combined into one UI state, and the methods below feed them. On creation it
 * loads products and the entitlement and starts collecting purchase outcomes; each outcome is
 * verified or reported, then reset to Idle. Refresh, restore and the two backend requests each end
 * by setting the message, which stays up until it is cleared. The backend calls need the stored
 * access token, and without one they end in the same error message as any other failure.
 */
package app.billing.ui

import android.content.Context
import android.util.Log
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.PlategaPaymentResponse
import app.api.PromoResponse
import app.api.RequestBuilder
import app.api.ResponseParser
import app.billing.BillingManager
import app.billing.PurchaseState
import app.billing.SubscriptionPrefs
import app.billing.SubscriptionRepository
import app.connect.AuthStore
import com.android.billingclient.api.ProductDetails
import com.drarirel.app.R
import flow.MutableStateFlowImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The paywall's suspend load, as LoaderContinuation resumes it. */
interface SubscriptionLoader {
    suspend fun a(arg: Any?)
}

class SubscriptionViewModel(
    context: Context,
    @JvmField val billing: BillingManager,
    private val repository: SubscriptionRepository,
    @JvmField val prefs: SubscriptionPrefs,
    private val apiClient: ApiClient,
    private val authStore: AuthStore,
) : a0_2(), SubscriptionLoader {
    /**
     * Only the application context is kept, so a view model that outlives an activity holds no
     * reference to it.
     */
    private val appContext = context.applicationContext

    /** The message overlay's text; null hides it. */
    @JvmField
    val pendingState = MutableStateFlowImpl<String?>(null)
    private val products = MutableStateFlow<List<ProductDetails>>(emptyList())
    /**
     * Starts true so the first states show loading until a has queried products and refreshed the
     * entitlement.
     */
    private val loading = MutableStateFlow(true)

    /**
     * Any emission from the five inputs rebuilds the state through SubscriptionStateLoader; the
     * entitlement's value is not passed on, but its changes still trigger a rebuild. The seed
     * state comes from prefs, with no products, Idle, loading true and no message.
     */
    val uiState: StateFlow<SubscriptionUiState> =
        combine(products, billing.purchaseState, loading, pendingState, prefs.entitlement) { list, purchase, busy, message, _ ->
            SubscriptionStateLoader(this, null).invoke(list, purchase, busy, message, null) as SubscriptionUiState
        }.stateIn(viewModelScope, SharingStarted.Eagerly,
            SubscriptionUiState(prefs.isPremium(), prefs.plan(), emptyList<ProductDetails>(), PurchaseState.Idle, true, null))

    init {
        viewModelScope.launch { a(null) }
        // Collects for the view model's lifetime, handling one outcome at a time in emission
        // order.
        viewModelScope.launch { billing.purchaseState.collect { onPurchaseState(it as PurchaseState) } }
    }

    /**
     * Runs in order: products first, then the entitlement, with loading true for the whole run.
     */
    override suspend fun a(arg: Any?) {
        loading.value = true
        products.value = billing.queryProductDetails()
        repository.refreshEntitlement()
        loading.value = false
    }

    /**
     * Only Purchased, Cancelled and Failed are acted on; any other state returns before the reset,
     * so the Idle written below is not handled again.
     */
    private suspend fun onPurchaseState(state: PurchaseState) {
        when (state) {
            is PurchaseState.Purchased -> {
                loading.value = true
                val ok = repository.verifyAndAcknowledge(state.purchase)
                loading.value = false
                show(if (ok) R.string.subscription_activated else R.string.subscription_verify_failed)
            }
            PurchaseState.Cancelled -> show(R.string.subscription_purchase_cancelled)
            is PurchaseState.Failed -> show(R.string.subscription_purchase_failed)
            else -> return
        }
        // StateFlow only emits changed values, so resetting to Idle lets a later outcome equal to
        // this one reach the collector.
        billing.purchaseState.value = PurchaseState.Idle
    }

    suspend fun refresh() {
        loading.value = true
        val ok = repository.refreshEntitlement()
        loading.value = false
        // Only a failed refresh shows a message; success shows nothing.
        if (!ok) show(R.string.subscription_refresh_failed)
    }

    suspend fun restore() {
        loading.value = true
        val restored = repository.checkPurchases()
        loading.value = false
        show(if (restored) R.string.subscription_activated else R.string.subscription_restore_none)
    }

    /** POST /payments/platega/create {plan}, then opens the payment page it names. */
    fun requestPlanUrl(plan: String, opener: (String) -> Unit) {
        viewModelScope.launch {
            try {
                // A missing token throws here, so it lands in the catch and shows the same payment
                // error as a failed request.
                val token = authStore.getAccessToken() ?: throw IllegalStateException("no account")
                val payment: PlategaPaymentResponse =
                    apiClient.requestWithRetry("payments/platega/create", RequestBuilder(token, 0, plan), ResponseParser(apiClient, 3))
                // viewModelScope runs on the main dispatcher, so opener is called there once the
                // request has finished.
                opener(payment.paymentUrl)
            } catch (e: Exception) {
                Log.w("SubscriptionVM", "Platega payment failed", e)
                show(R.string.subscription_payment_failed)
            }
        }
    }

    /** POST /promo/apply; the backend's answer is shown, and a granted plan refreshes the entitlement. */
    fun applyPromo(code: String) {
        viewModelScope.launch {
            // answer is null for any failure, including a missing token, so one branch below
            // reports all of them.
            val answer: PromoResponse? = try {
                val token = authStore.getAccessToken() ?: throw IllegalStateException("no account")
                apiClient.requestWithRetry("promo/apply", RequestBuilder(token, 2, code), ResponseParser(apiClient, 5))
            } catch (e: Exception) {
                Log.w("SubscriptionVM", "promo failed", e)
                null
            }
            // The entitlement is refreshed before the message is set, so the success text appears
            // after the new plan has been fetched.
            if (answer?.success == true) repository.refreshEntitlement()
            // Example: success false with error "code expired" shows that text; success false with
            // no error, or no answer at all, shows promo_failed.
            pendingState.value = when {
                answer == null -> appContext.getString(R.string.promo_failed)
                answer.success -> appContext.getString(R.string.promo_applied)
                else -> answer.error ?: appContext.getString(R.string.promo_failed)
            }
        }
    }

    private fun show(res: Int) {
        // Resolves the text at once, so the overlay holds a plain string rather than a resource
        // id.
        pendingState.value = appContext.getString(res)
    }
}

/** Refreshes the entitlement from subscription/status (ViewModelActions variant 0). */
class RefreshTask(private val vm: SubscriptionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.refresh()
}

/** Restores Play purchases and verifies them (ViewModelActions variant 1). */
class RestoreTask(private val vm: SubscriptionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.restore()
}
