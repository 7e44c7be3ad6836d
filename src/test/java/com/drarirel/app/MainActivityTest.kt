/*
 * Drives the app through AppDriver against the shared backend from WithBackend. It checks what the
 * start gate shows a new user, what each backend app status shows, and how Home, Premium and
 * Settings link up. Each test launches the activity, waits up to a timeout for text with waitFor
 * and taps labels. The backend's app status outlives a single test, so an @After hook sets it back
 * to ok.
 */
package com.drarirel.app

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import app.start.AppDriver
import app.start.WithBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start gate and the navigation, through the real DrariRelApp and MainActivity.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithBackend() {
    private val app = AppDriver()

    /**
     * Runs after every test, including those that set maintenance or update_required, so neither
     * status reaches the next test.
     */
    @After
    fun reset() = backend.setAppStatus("ok", "")

    /**
     * Resolves resources against the running application, so assertions follow the app's own text
     * rather than copies of it.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun firstStartShowsTheSignInCardOnceThenHome() {
        // A new user with a Google account on the device.
        val account = Account("ann@example.org", "com.google")
        // The Robolectric shadow adds the account before launch, so Google sign-in has an account
        // to link, and Settings later shows its address.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account)
        app.launch()
        val card = app.waitFor(string(R.string.welcome_card_header), 5000)
        // waitFor returns the screen text, and passing it as the assertion message prints the
        // whole screen on failure. The Telegram label is checked in the bracketed form the screen
        // text gives it.
        assertTrue(card, card.contains(string(R.string.welcome_title)) && card.contains("[" + string(R.string.sign_in_with_telegram) + "]"))
        assertTrue(app.tap(string(R.string.sign_in_with_google)))
        assertTrue(app.waitFor(string(R.string.settings_linked_google), 10000).contains(string(R.string.settings_linked_google)))
        // After linking, the card stays until the user continues, and only then does Home appear.
        assertTrue(app.tap(string(R.string.welcome_continue_guest)))
        assertTrue(app.waitFor("[" + string(2131492955) + "]", 5000).contains("[" + string(2131492955) + "]"))
        assertTrue(app.tap(string(R.string.home_settings)))
        assertTrue(app.waitFor("ann@example.org", 5000).contains("ann@example.org"))
        // The next start goes straight to Home.
        app.quit()
        // The card shows only once: the relaunch after the quit must reach Home and must not show
        // the card header.
        app.launch()
        val home = app.waitFor("[" + string(2131492955) + "]", 5000)
        assertTrue(home, home.contains("[" + string(2131492955) + "]") && !home.contains(string(R.string.welcome_card_header)))
    }

    @Test
    fun maintenanceShowsTheServersMessage() {
        // The message is the backend's own text, so the test waits for that text rather than for a
        // resource string.
        backend.setAppStatus("maintenance", "Back at noon")
        app.launch()
        val screen = app.waitFor("Back at noon", 5000)
        assertTrue(screen, screen.contains(string(R.string.app_status_maintenance_title)))
        // Home's bracketed label must be absent while maintenance holds the gate.
        assertTrue(!screen.contains("[" + string(2131492955) + "]"))
        // The sign-in card it kept back shows at the next start.
        backend.setAppStatus("ok", "")
        app.quit()
        app.launch()
        // The card was never dismissed during maintenance, so the first start with status ok still
        // shows it.
        assertTrue(app.waitFor(string(R.string.welcome_card_header), 5000).contains(string(R.string.welcome_card_header)))
    }

    @Test
    fun updateRequiredOpensTheStoreListing() {
        backend.setAppStatus("update_required", "")
        // launch returns the activity, and its shadow records the intent that the update button
        // starts.
        val activity = app.launch()
        app.waitFor(string(R.string.app_status_update_title), 5000)
        assertTrue(app.tap(string(R.string.app_status_update_button)))
        // Robolectric hands back the most recent intent the activity started, so this is the one
        // the tap just fired.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the package name is checked, so the exact form of the store link can vary.
        assertTrue(opened.dataString, opened.dataString!!.contains("com.drarirel.app"))
    }

    @Test
    fun navigatesBetweenHomePremiumAndSettings() {
        app.openHome()
        assertTrue(app.tap(string(R.string.home_settings)))
        assertTrue(app.waitFor(string(2131493084), 3000).contains(string(2131493084)))
        // A back press from Settings must bring Home back with its bracketed label, and the same
        // holds for Premium below.
        app.back()
        assertTrue(app.waitFor(string(2131492955), 3000).contains("[" + string(2131492955) + "]"))
        assertTrue(app.tap(string(R.string.home_premium)))
        assertTrue(app.waitFor(string(2131493146), 3000).contains(string(2131493146)))
        app.back()
        assertTrue(app.waitFor(string(2131492955), 3000).contains("[" + string(2131492955) + "]"))
    }
}
