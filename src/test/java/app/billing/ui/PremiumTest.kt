/*
 * Robolectric UI tests that drive the app through AppDriver against the WithBackend fake server,
 * covering the subscription screen: catalogue, purchase, verification, restore, expiry, the manage
 * link, an external plan page and promo codes. A purchase is simulated by adding it to
 * BillingClient.testPurchases and telling the backend to accept its token. premium reads the
 * entitlement that SubscriptionPrefs stored. reset clears the purchases and quits the app after
 * each test, so no state carries over. Most assertions wait for text on the rendered screen.
 */
package app.billing.ui

import android.content.Intent
import android.os.Looper
import app.billing.SubscriptionPrefs
import app.start.AppDriver
import app.start.WithBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.drarirel.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

// The paywall, Play purchase (stand-in), verification, restore, entitlement, store, Platega, promo.
@RunWith(RobolectricTestRunner::class)
class PremiumTest : WithBackend() {
    private val app = AppDriver()
    private val context get() = RuntimeEnvironment.getApplication()
    private fun string(id: Int) = context.getString(id)
    /**
     * Read afresh on each access, so it reflects what the app last saved.
     */
    private val premium get() = SubscriptionPrefs(context).isPremium()

    @After
    fun reset() {
        // testPurchases is shared across tests; without clearing it, a later test would start with
        // earlier purchases.
        BillingClient.testPurchases.clear()
        app.quit()
    }

    /** A new user: past the sign-in card to Home, then Premium (or the paywall a refused Connect opens). */
    private fun open(via: String = string(R.string.home_premium)): String {
        app.openHome()
        // Connect taps in the first 2 s of the (emulated) device clock fall in its debounce window.
        app.advance(2000)
        // The tap must find its label; the wait then returns the screen once the yearly offer
        // shows.
        assertTrue(app.tap(via))
        return app.waitFor("Premium (1 year)", 10000)
    }

    /** Taps, waits for the message overlay and closes it. */
    private fun answer(tap: String, message: Int) = answer(tap, string(message))

    /**
     * The rendered text is the failure message, so a missing button reports the screen it was
     * looked for on.
     */
    private fun answer(tap: String, message: String): String {
        assertTrue(app.render(), app.tap(tap))
        val screen = app.waitFor(message, 10000)
        assertTrue(screen, screen.contains(message))
        app.tap("OK")
        return screen
    }

    /**
     * Adds a purchased yearly token to the billing list and makes the backend accept that token
     * with the given expiry.
     */
    private fun paid(token: String, expires: Instant) {
        BillingClient.testPurchases.add(Purchase("""{"productIds":["somon_vpn_yearly"],"purchaseToken":"$token","purchaseState":0}""", ""))
        backend.acceptPurchaseToken(token, "yearly", expires)
    }

    /**
     * Polls up to 200 times, idling the main looper 50 ms and sleeping 50 ms each round (about 20
     * s in all), until an activity start is recorded.
     */
    private fun nextOpened(): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(context).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing opened")
    }

    @Test
    fun paywallListsTheCatalogueWithYearlySelectedAndItsTrialLabel() {
        val screen = open()
        // (•) marks the selected offer and ( ) an unselected one; yearly starts selected, with a
        // trial button.
        assertTrue(screen, screen.contains("[(•) Premium (1 year)") && screen.contains("[( ) Premium (1 month)"))
        assertTrue(screen.contains("[" + string(R.string.subscription_start_trial) + "]"))
        // The monthly offer has one priced phase: no trial, so the button subscribes.
        app.tap("Premium (1 month)")
        val monthly = app.waitFor("(•) Premium (1 month)", 3000)
        assertTrue(monthly, monthly.contains("[" + string(R.string.subscription_subscribe) + "]"))
    }

    @Test
    fun buyingEndsUnpaidWithItsMessage() {
        open()
        answer(string(R.string.subscription_start_trial), R.string.subscription_purchase_cancelled)
        assertFalse(premium)
    }

    @Test
    fun aPaidPurchaseIsVerifiedAcknowledgedAndOpensTheConnectGate() {
        // A refused Connect opens the paywall.
        open(string(R.string.power_button_idle))
        // The backend does not know this token, so verification fails: no premium, and the
        // purchase is not acknowledged.
        BillingClient.testPurchases.add(Purchase("""{"productIds":["somon_vpn_yearly"],"purchaseToken":"tok-unknown","purchaseState":0}""", ""))
        answer(string(R.string.subscription_start_trial), R.string.subscription_verify_failed)
        assertFalse(premium)
        assertFalse(BillingClient.testPurchases[0].isAcknowledged)
        // Cleared so that the paid purchase added below is at index 0.
        BillingClient.testPurchases.clear()

        paid("tok-paid", Instant.now().plus(Duration.ofDays(365)))
        answer(string(R.string.subscription_start_trial), R.string.subscription_activated)
        assertTrue(premium)
        assertTrue(BillingClient.testPurchases[0].isAcknowledged)
        app.back()
        app.waitFor("[" + string(R.string.power_button_idle) + "]", 5000)
        // After the purchase, the same Connect tap goes on to connecting instead of reopening the
        // paywall.
        assertTrue(app.tap(string(R.string.power_button_idle)))
        val home = app.waitFor(string(R.string.status_connecting), 5000)
        assertFalse(home, home.contains("Premium (1 year)"))
    }

    @Test
    fun restoreFindsNothingThenAPaidPurchase() {
        open()
        // Restore runs first with no purchases, then with one.
        answer(string(R.string.subscription_restore), R.string.subscription_restore_none)
        paid("tok-restore", Instant.now().plus(Duration.ofDays(30)))
        answer(string(R.string.subscription_restore), R.string.subscription_activated)
        assertTrue(premium)
        assertTrue(app.render().contains(context.getString(R.string.subscription_active_plan, "yearly")))
    }

    @Test
    fun anExpiredPlanPastItsGraceIsNotPremium() {
        open()
        // The plan expired two days ago, past the 24 h grace: restore still shows activated, but
        // the entitlement is not premium.
        paid("tok-expired", Instant.now().minus(Duration.ofDays(2)))
        answer(string(R.string.subscription_restore), R.string.subscription_activated)
        assertFalse(premium)
        // Refresh reloads the status from the backend, which now reports expired.
        app.tap(string(R.string.subscription_refresh))
        assertTrue(app.until(5000) { SubscriptionPrefs(context).status() == "expired" })
        assertFalse(premium)
        assertTrue(app.render().contains("Premium (1 year)"))

        val prefs = SubscriptionPrefs(context)
        val hour = 3_600_000L
        // An expiry 23 h in the past is inside the 24 h grace, so the plan is still premium; 0
        // means no expiry; the free plan is not premium even with no expiry.
        prefs.save("yearly", "active", System.currentTimeMillis() - 23 * hour, false)
        assertTrue("inside the 24 h grace", prefs.isPremium())
        prefs.save("yearly", "active", 0, false)
        assertTrue("no expiry", prefs.isPremium())
        prefs.save("free", "active", 0, false)
        assertFalse(prefs.isPremium())
    }

    @Test
    fun manageSubscriptionOpensPlayForThisApp() {
        open()
        assertTrue(app.tap(string(R.string.subscription_manage)))
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.drarirel.app", opened.dataString)
    }

    @Test
    fun aPlategaPlanOpensItsPaymentPage() {
        open()
        // Drops earlier activity starts so that nextOpened sees only the page this tap opens.
        shadowOf(context).clearNextStartedActivities()
        assertTrue(app.tap(string(R.string.subscription_plan_3month)))
        val url = nextOpened().dataString!!
        assertTrue(url, url.startsWith(backend.baseUrl() + "/pay/"))
        // Fetches the page from the fake backend to check that it names the chosen plan.
        assertTrue(java.net.URI(url).toURL().readText().contains("Plan: 3month "))
    }

    @Test
    fun promoCodesAreRefusedWithTheServersErrorUnlessItKnowsThem() {
        open()
        app.type("welcome-to-the-premium-plan")
        // The field upper-cases its input and caps it, so the long code shows cut to its first 20
        // characters.
        assertTrue(app.render().contains("{WELCOME-TO-THE-PREMI}"))
        app.type("welcome")
        answer(string(R.string.promo_apply), "Invalid promo code")
        // An empty code gets its own message instead of the server's invalid-code error.
        app.type("")
        answer(string(R.string.promo_apply), "Enter a promo code")
        assertFalse(premium)
        // Once the backend knows SPRING, the lower-case entry is upper-cased by the field and
        // accepted.
        backend.addPromoCode("SPRING", "monthly", 30)
        app.type("spring")
        answer(string(R.string.promo_apply), string(R.string.promo_applied))
        assertTrue(premium)
        assertTrue(app.waitFor("monthly", 3000).contains(context.getString(R.string.subscription_active_plan, "monthly")))
    }
}
