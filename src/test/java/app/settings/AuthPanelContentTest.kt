package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import compose.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// DrariRelApp joins the build with the start of the app; until then the plain Application hosts this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AuthPanelContentTest {
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun texts(activity: Activity) =
        views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun signingInReRendersThePanelAsTheProviderBadge() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The settings state as SettingsViewModel starts it: a guest.
        val state = H.b0_2(SettingsAuthState(null, null, null, false, 63))
        val signedIn = SettingsAuthState("google", "Ann", "ann@example.org", false, 48)
        var closed = 0
        ComposeHost.setContent(activity, X3.e_2 { composer, changed ->
            AuthPanelContent(state.value as SettingsAuthState, { state.value = signedIn; kotlin.Unit }, { kotlin.Unit },
                { closed++; kotlin.Unit }).l(composer, changed)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val guest = texts(activity)
        assertTrue(guest.toString(), guest.contains(activity.getString(2131493075)))
        assertTrue(guest.contains(activity.getString(2131493095)))

        val close = views(activity.window.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == activity.getString(com.drarirel.app.R.string.close) }
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)

        views(activity.window.decorView).filterIsInstance<TextView>()
            .first { it.text.toString().contains(activity.getString(2131493093)) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val badge = texts(activity)
        assertTrue(badge.toString(), badge.contains(activity.getString(2131493086)))
        assertTrue(badge.contains("ann@example.org"))
        assertTrue(badge.none { it.contains(activity.getString(2131493093)) })
    }
}
