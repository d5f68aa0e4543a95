/*
 * Covers the pro tools of a gym owner: the feed's pro panel opening ProMenuActivity and from there
 * ProHintsActivity, the absence of that panel for a plain member, and the cancelled-sessions
 * setting surviving a reopen of settings. Each next screen is built by Robolectric from the intent
 * the previous one recorded. AppRun.settle is given either a condition or a fixed time.
 */
package com.talbebex.android.ui.screens.feed

import android.content.Intent
import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.feed.list.NewsFeedFragment
import com.talbebex.android.ui.screens.feed.pho_hints.ProHintsActivity
import com.talbebex.android.ui.screens.feed.pro.ProMenuActivity
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.settings.pro.SettingsProFragment
import com.talbebex.android.ui.wigets.Toggle
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ProMenuTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun theFeedOpensTheProMenuAndItsHints() {
        AppRun.signIn("owner.dan@example.com", "password4")
        val feed = StubApi.host(NewsFeedFragment())
        // Wait for the panel to show before tapping its tongue.
        AppRun.settle { feed.vProPanel.isShown }
        feed.vProTongue.performClick()
        val menuIntent = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(ProMenuActivity::class.java.name, menuIntent.component!!.className)

        val menu = Robolectric.buildActivity(ProMenuActivity::class.java, menuIntent).setup().get()
        val root = menu.window.decorView
        // The post button showing marks the menu as loaded; the create-event button is checked
        // after it.
        AppRun.settle { root.findViewById<View>(R.id.pro_menu_btn_post).isShown }
        assertTrue(root.findViewById<View>(R.id.pro_menu_btn_create_event).isShown)
        root.findViewById<View>(R.id.pro_menu_btn_hint).performClick()
        // Tapping the hint closes the menu and records the start of ProHintsActivity on it.
        AppRun.settle { menu.isFinishing }
        val hints = Robolectric.buildActivity(ProHintsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // A fixed wait, then the hint text must be among the screen's texts.
        AppRun.settle(500)
        assertTrue(AppRun.texts(hints.window.decorView).contains(hints.getString(R.string.pro_menu_hints)))
    }

    @Test
    fun aMemberHasNoProPanel() {
        AppRun.signIn("alice@example.com", "password1")
        val feed = StubApi.host(NewsFeedFragment())
        // Absence cannot serve as a wait condition, so a fixed time passes before checking that
        // the panel is hidden.
        AppRun.settle(1000)
        assertFalse(feed.vProPanel.isShown)
    }

    @Test
    fun theProSettingShowsCancelledSessions() {
        AppRun.signIn("owner.dan@example.com", "password4")
        val app = RuntimeEnvironment.getApplication()
        // Builds a fresh SettingsActivity on each call and opens its pro row, so the second call
        // reads the saved setting rather than the toggle just clicked.
        fun openProSettings(): SettingsProFragment {
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
            val row = settings.window.decorView.findViewById<View>(R.id.settings_fragment_pro)
            AppRun.settle { row.isShown }
            row.performClick()
            AppRun.settle { settings.supportFragmentManager.fragments.any { it is SettingsProFragment } }
            return settings.supportFragmentManager.fragments.filterIsInstance<SettingsProFragment>().single()
        }

        val toggle = openProSettings().vShowCancelledSessionsBtn
        assertFalse(toggle.isChecked)
        toggle.performClick()
        // Gives the change time to be saved before the settings are opened again.
        AppRun.settle(500)
        val again: Toggle = openProSettings().vShowCancelledSessionsBtn
        AppRun.settle { again.isChecked }
        assertTrue(again.isChecked)
    }
}
