/*
 * Drives the real app through AppDriver against the backend from WithBackend to check the Settings
 * screen as a guest, Google and Telegram linking, sign-out and account deletion. Each test reaches
 * Settings through settings(), which waits for the guest token the app stores in the "auth"
 * preferences. Assertions read the screen text AppDriver renders, the activities Robolectric
 * records as started, those preferences, and direct HTTP calls to the backend. quit() runs after
 * every test, closing the activity and the services it left running, so each test begins from a
 * fresh launch.
 */
package app.settings

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import app.start.AppDriver
import app.start.WithBackend
import com.drarirel.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI

// The settings screen, Google and Telegram sign-in, sign-out, account deletion.
@RunWith(RobolectricTestRunner::class)
class SettingsAccountsTest : WithBackend() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private val app = AppDriver()
    /**
     * A getter, so each access asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private fun string(id: Int) = context.getString(id)
    /**
     * Read on each access; the tests use its access_token, guest_id and auth_provider keys.
     */
    private val auth get() = context.getSharedPreferences("auth", 0)

    @After
    fun quit() = app.quit()

    /** A new user (with this Google account on the device, if any): past the sign-in card to Home, then Settings. */
    private fun settings(google: String? = null): String {
        // The account must be on the device before openHome, since the app looks it up when Google
        // sign-in is tapped.
        if (google != null) {
            val account = Account(google, "com.google")
            shadowOf(AccountManager.get(context)).addAccount(account)
            AccountManager.get(context).setUserData(account, "displayName", "Ann")
        }
        app.openHome()
        // The guest account the app makes on its first backend call.
        app.until(10000) { auth.getString("access_token", null) != null }
        assertTrue(app.tap(string(R.string.home_settings)))
        // waitFor returns the screen even when the text never showed, so settings() itself does
        // not fail here.
        return app.waitFor(string(R.string.settings_anonymous_info), 5000)
    }

    /** GET /auth/profile with this token: the HTTP status. */
    private fun profileStatus(token: String): Int {
        // Calls the backend directly, so the status reflects the server's view of the token: 200
        // while it lives, 401 once the account is deleted.
        val http = URI(backend.baseUrl() + "/auth/profile").toURL().openConnection() as HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        return http.responseCode
    }

    @Test
    fun settingsShowTheGuestPanelOptionsAndLinks() {
        val screen = settings()
        for (label in listOf(R.string.sign_in_with_google, R.string.sign_in_with_telegram, R.string.settings_privacy,
                R.string.settings_terms, R.string.settings_support, R.string.settings_delete_account)) {
            // Brackets mark a clickable view in the rendered text. The screen is the assertion
            // message, so a failure prints it.
            assertTrue(screen, screen.contains("[" + string(label) + "]"))
        }
        // Switches render as "[x] label" or "[ ] label", so only the label text is matched.
        assertTrue(screen.contains(string(R.string.settings_smart_connect)) && screen.contains(string(R.string.settings_auto_reconnect)))
        assertTrue(app.tap(string(R.string.settings_privacy)))
        // The link starts an activity that Robolectric records rather than opening a browser, so
        // its URL can be read back.
        assertEquals("https://app.example/privacy", shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun googleSignInLinksTheDevicesAccountAndShowsItsEmail() {
        settings("ann@example.org")
        assertTrue(app.tap(string(R.string.sign_in_with_google)))
        // AppDriver runs the sign-in activity the app starts for a result and hands its answer
        // back while waitFor advances.
        val screen = app.waitFor("ann@example.org", 10000)
        assertTrue(screen, screen.contains(string(R.string.settings_linked_google)))
        assertTrue(screen.contains(string(R.string.sign_in_provider_google)) && screen.contains("[" + string(R.string.sign_out) + "]"))
        assertEquals("google", auth.getString("auth_provider", null))
        // The message clears after its delay.
        app.advance(6000)
        assertFalse(app.render().contains(string(R.string.settings_linked_google)))
    }

    @Test
    fun googleSignInWithoutADeviceAccountFailsWithItsMessage() {
        settings()
        assertTrue(app.tap(string(R.string.sign_in_with_google)))
        val screen = app.waitFor(string(R.string.settings_google_link_failed), 10000)
        assertTrue(screen, screen.contains(string(R.string.settings_google_link_failed)))
        // The panel stays the guest one after the failure.
        assertTrue(screen.contains(string(R.string.settings_anonymous_info)))
    }

    @Test
    fun telegramLinksOnceTheWidgetPagesFormIsSent() {
        settings()
        // Leaves only the activity the Telegram tap starts for nextStartedActivity to return.
        shadowOf(context).clearNextStartedActivities()
        assertTrue(app.tap(string(R.string.sign_in_with_telegram)))
        val page: Intent = shadowOf(context).nextStartedActivity
        val guestId = auth.getString("guest_id", null)
        assertEquals(backend.baseUrl() + "/auth/telegram/widget?guest_id=$guestId", page.dataString)
        // The widget page must carry the form that posts to the complete endpoint, which is sent
        // by hand below.
        assertTrue(URI(page.dataString).toURL().readText().contains("/auth/telegram/complete"))
        // The user's browser sends the page's form.
        val form = URI(backend.baseUrl() + "/auth/telegram/complete").toURL().openConnection() as HttpURLConnection
        form.requestMethod = "POST"
        form.doOutput = true
        // The body names the guest, so the backend ties the Telegram name "Tom" to this guest.
        form.outputStream.use { it.write("guest_id=$guestId&name=Tom".toByteArray()) }
        assertEquals(200, form.responseCode)
        val screen = app.waitFor("Tom", 10000)
        assertTrue(screen, screen.contains(string(R.string.sign_in_provider_telegram)) && screen.contains("Tom"))
    }

    @Test
    fun signOutReturnsToGuest() {
        settings("ann@example.org")
        app.tap(string(R.string.sign_in_with_google))
        app.waitFor("[" + string(R.string.sign_out) + "]", 10000)
        assertTrue(app.tap(string(R.string.sign_out)))
        val screen = app.waitFor(string(R.string.settings_anonymous_info), 5000)
        assertTrue(screen, screen.contains(string(R.string.settings_signed_out)))
        // A fresh guest, whose Telegram page opens.
        for (i in 1..100) if (auth.getString("guest_id", null) == null) app.advance(100)
        app.tap(string(R.string.sign_in_with_telegram))
        assertEquals(200, (URI(shadowOf(context).nextStartedActivity.dataString).toURL().openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndTheAppStartsAFreshGuest() {
        settings()
        // Kept so the deleted token can be checked against the server afterwards.
        val token = auth.getString("access_token", null)!!
        val guestId = auth.getString("guest_id", null)
        assertTrue(app.tap(string(R.string.settings_delete_account)))
        val dialog = app.waitFor(string(R.string.settings_delete_account_confirm), 3000)
        assertTrue(dialog, dialog.contains(string(R.string.settings_delete_account_confirm)))
        // Cancel keeps the account; the dialog's own button deletes it.
        assertTrue(app.tap(string(R.string.cancel)))
        app.advance(500)
        assertFalse(app.render().contains(string(R.string.settings_delete_account_confirm)))
        // The token still answers 200, so Cancel deleted nothing.
        assertEquals(200, profileStatus(token))
        app.tap(string(R.string.settings_delete_account))
        app.waitFor(string(R.string.settings_delete_account_confirm), 3000)
        // The same label again. With the dialog open, find looks only at the dialog's views, so
        // this taps its button, not the Settings entry beneath it.
        assertTrue(app.tap(string(R.string.settings_delete_account)))
        val screen = app.waitFor(string(R.string.settings_account_deleted), 10000)
        assertTrue(screen, screen.contains(string(R.string.settings_account_deleted)))
        assertEquals(401, profileStatus(token))
        // All local account data went with it, and a fresh guest took its place.
        for (i in 1..100) if (auth.getString("access_token", null) in listOf(null, token)) app.advance(100)
        assertEquals(200, profileStatus(auth.getString("access_token", null)!!))
        assertNotEquals(guestId, auth.getString("guest_id", null))
        // The "guest" default lets this pass whether the key was removed or set back to guest.
        assertEquals("guest", auth.getString("auth_provider", "guest"))
    }

    @Test
    fun signOutAndDeletionEndThePremiumOfTheAccountThatIsGone() {
        backend.addPromoCode("SPRING", "yearly", 365)
        settings("ann@example.org")
        app.tap(string(R.string.sign_in_with_google))
        app.waitFor("[" + string(R.string.sign_out) + "]", 10000)
        // Back to Home, where the Premium entry is.
        app.back()
        // Premium by a promo code, then the account is left: Google's by signing out, the fresh guest's by deletion.
        for (leave in listOf(R.string.sign_out, R.string.settings_delete_account)) {
            assertTrue(app.tap(string(R.string.home_premium)))
            app.waitFor(string(R.string.promo_apply), 10000)
            // Entered in lower case, while the code was added as "SPRING".
            app.type("spring")
            app.tap(string(R.string.promo_apply))
            app.waitFor(string(R.string.promo_applied), 10000)
            app.tap("OK")
            assertTrue(app.render().contains(context.getString(R.string.subscription_active_plan, "yearly")))
            app.back()
            app.tap(string(R.string.home_settings))
            assertTrue(app.tap(string(leave)))
            // Deletion needs the dialog's own button, which has the same label.
            if (leave == R.string.settings_delete_account) {
                app.waitFor(string(R.string.settings_delete_account_confirm), 3000)
                app.tap(string(leave))
            }
            // The fresh guest's plan: Premium shows it free, and Connect opens the paywall with its message.
            val plan = app.waitFor(string(R.string.subscription_status_free), 10000)
            assertFalse(plan, plan.contains(string(R.string.subscription_activated)))
            app.back()
            // A free plan sends Connect to the paywall.
            assertTrue(app.tap(string(R.string.power_button_idle)))
            assertTrue(app.waitFor(string(R.string.subscription_start_trial), 10000).contains(string(R.string.subscription_status_free)))
            app.back()
            // The premium-required error appears once the paywall is closed.
            assertTrue(app.waitFor(string(R.string.error_premium_required), 3000).contains(string(R.string.error_premium_required)))
        }
    }
}
