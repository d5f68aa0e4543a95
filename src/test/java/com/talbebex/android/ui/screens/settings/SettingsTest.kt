/*
 * Runs the settings screens under Robolectric against StubBackend: sign-out, password change,
 * account deletion, privacy and notification options, calendar sync, location and the about page.
 * Two entry paths set the shared activity field. open() signs in, starts SettingsActivity
 * directly, optionally taps a menu row, and returns the last fragment. openFromProfile() launches
 * the main app, taps the profile header's settings button, and builds SettingsActivity from the
 * intent that tap started. Outcomes are checked in the backend over StubApi, in ProfileStub tokens
 * showing whether a password still yields a session, through Robolectric shadows, and for the
 * calendar through the calendar content provider.
 */
package com.talbebex.android.ui.screens.settings

import android.app.Activity
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.talbebex.android.App
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.ProfileStub
import com.talbebex.android.ui.screens.open
import com.talbebex.android.ui.screens.StubApi
import com.talbebex.android.ui.screens.auth.AuthActivity
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.popups.WebViewPopup
import com.talbebex.android.ui.wigets.SettingsEntryView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * Set by open() or openFromProfile(). Every test reads it afterwards, so one of those must run
     * first.
     */
    private lateinit var activity: SettingsActivity

    /** Settings as my profile opens it, then the menu row [row]; the screen shown. */
    private fun open(email: String, password: String, row: Int? = null): Fragment {
        AppRun.signIn(email, password)
        activity = open(SettingsActivity::class.java)
        row?.let { activity.findViewById<View>(it).performClick() }
        AppRun.settle(500)
        // The last fragment is taken as the screen the row opened. With no row, it is whatever the
        // activity shows first.
        return activity.supportFragmentManager.fragments.last()
    }

    /**
     * Callers pass the whole path, here always under v3/user/1.
     */
    private fun alice(path: String) = StubApi.get("alice@example.com", "password1", path)

    /** Settings as my profile's header opens it, in the signed-in app. */
    private fun openFromProfile(): Activity {
        val main = AppRun.launch()
        AppRun.settle(1000)
        main.findViewById<View>(R.id.profile_fragment_header_settings).performClick()
        // The intent recorded by the header tap is replayed to build the activity, so the screen
        // starts with the extras the profile passes. Its result can later be fed back to [main].
        activity = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return main
    }

    @Test
    fun signOutEndsTheSessionAndGoesBackToOnboarding() {
        AppRun.signIn("alice@example.com", "password1")
        val main = openFromProfile()
        activity.findViewById<View>(R.id.settings_fragment_btn_location).performClick()
        // The settings activity finishing marks the end of sign-out, after which the login
        // provider is checked directly.
        AppRun.settle { activity.isFinishing }
        assertFalse(App.appComponent.currentLoginUserProvider.isLoggedIn())
        // Delivers the settings result to the main activity. The intent main starts next is built
        // into a MainActivity, which must in turn start AuthActivity.
        shadowOf(main).receiveResult(activity.intent, shadowOf(activity).resultCode, null)
        val restart = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(restart).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordNeedsOldAndTwiceTheSameNew() {
        val screen = open("ella@example.com", "password5", R.id.settings_fragment_password).requireView()
        val (old, new, repeat) = listOf(R.id.change_password_old, R.id.change_password_new, R.id.change_password_repeat)
            .map { screen.findViewById<EditText>(it) }
        val button = screen.findViewById<View>(R.id.change_password_button)
        // First attempt leaves the old password empty, and the old field is expected to be marked
        // activated.
        new.setText("newpass1"); repeat.setText("newpass1")
        button.performClick()
        assertTrue(old.isActivated)
        // Second attempt has the right old password but a repeat that differs. The repeat field is
        // flagged, and after a wait the old password must still yield a token.
        old.setText("password5"); repeat.setText("newpass2")
        button.performClick()
        assertTrue(repeat.isActivated)
        AppRun.settle(500)
        assertTrue(ProfileStub.token("ella@example.com", "password5").isNotEmpty())

        // Third attempt makes both new fields match. Afterwards the old password yields an empty
        // token and the new one a non-empty token.
        repeat.setText("newpass1")
        button.performClick()
        AppRun.settle { ProfileStub.token("ella@example.com", "password5").isEmpty() }
        assertEquals("", ProfileStub.token("ella@example.com", "password5"))
        assertTrue(ProfileStub.token("ella@example.com", "newpass1").isNotEmpty())
    }

    @Test
    fun deleteAccountNeedsThePasswordThenTheAccountIsGone() {
        val screen = open("ben@example.com", "password2", R.id.settings_fragment_btn_account_cancel).requireView()
        // With no password entered, the tap must not finish the activity.
        screen.findViewById<View>(R.id.cancel_account_button).performClick()
        AppRun.settle(500)
        assertFalse(activity.isFinishing)
        // A wrong password must show a dialog carrying the error text and leave the account's
        // token intact.
        screen.findViewById<EditText>(R.id.et_password).setText("wrong")
        screen.findViewById<View>(R.id.cancel_account_button).performClick()
        AppRun.settle { ShadowDialog.getLatestDialog() != null }
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The password is not right."))
        assertTrue(ProfileStub.token("ben@example.com", "password2").isNotEmpty())
        screen.findViewById<EditText>(R.id.et_password).setText("password2")
        screen.findViewById<View>(R.id.cancel_account_button).performClick()
        // With the right password, the activity finishes with RESULT_LOGOUT and the old
        // credentials no longer yield a token.
        AppRun.settle { activity.isFinishing }
        assertEquals(SettingsActivity.RESULT_LOGOUT, shadowOf(activity).resultCode)
        assertEquals("", ProfileStub.token("ben@example.com", "password2"))
    }

    @Test
    fun privacyOptionLoadsAndSavesToBackend() {
        val screen = open("alice@example.com", "password1", R.id.settings_fragment_privacy).requireView()
        AppRun.settle { "My network" in AppRun.texts(screen) }
        // The first row of the privacy list is expected to start public. Tapping private must
        // store visibility 3 for it.
        val row = screen.findViewById<android.view.ViewGroup>(R.id.settings_privacy_fragment_list).getChildAt(0)
        assertTrue(row.findViewById<View>(R.id.privacy_btn_public).isActivated)
        row.findViewById<View>(R.id.privacy_btn_private).performClick()
        AppRun.settle { alice("v3/user/1/privacy").contains("\"visibilityNetwork\",\"visibility\":3") }
        // Spaces are stripped from the response so JSON formatting does not affect the match.
        assertTrue(alice("v3/user/1/privacy"), alice("v3/user/1/privacy").replace(" ", "").contains("\"visibility\":3"))
    }

    @Test
    fun notificationPreferencesLoadAndSaveToBackend() {
        val screen = open("alice@example.com", "password1", R.id.settings_fragment_notifications).requireView()
        AppRun.settle { "When someone sends me a message" in AppRun.texts(screen) }
        // ProfileStub.views gathers every SettingsEntryView under the screen, and the entry is
        // picked by its text.
        val entry = ProfileStub.views(screen, SettingsEntryView::class.java)
            .first { "When someone sends me a message" in AppRun.texts(it) }
        assertTrue(entry.isEmailChecked)
        entry.findViewById<View>(R.id.settings_entry_email_switch).performClick()
        // Back is pressed before the backend is polled, so the change is checked after leaving the
        // screen.
        activity.onBackPressed()
        AppRun.settle { !alice("v3/user/1/notifications/email").replace(" ", "").contains("\"directMessage\",\"enabled\":true") }
        assertFalse(alice("v3/user/1/notifications/email").replace(" ", "").contains("\"directMessage\",\"enabled\":true"))
    }

    @Test
    fun calendarSyncWritesBookingsToTheChosenCalendar() {
        // Uses the profile path, so the settings activity gets the extras the profile passes.
        AppRun.signIn("alice@example.com", "password1")
        openFromProfile()
        activity.findViewById<View>(R.id.settings_fragment_calendar).performClick()
        AppRun.settle(500)
        val screen = activity.supportFragmentManager.fragments.last().requireView()
        // Turning sync on lists the device calendars. The one whose text is exactly Work is then
        // chosen through the selector in its row.
        screen.findViewById<View>(R.id.calendar_settings_switch_enable_calendar).performClick()
        AppRun.settle { "Work" in AppRun.texts(screen) }
        val work = ProfileStub.views(screen, android.widget.TextView::class.java).first { it.text.toString() == "Work" }
        (work.parent as View).findViewById<View>(R.id.calendar_settings_item_img_selector).performClick()
        activity.onBackPressed()
        // Reads the title and calendar id of every event row, closing the cursor through use.
        fun events() = activity.contentResolver.query(CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.CALENDAR_ID), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList() }
        // Finds the Work calendar's id by display name. Every event must belong to that calendar,
        // and at least one must exist.
        val workId = activity.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_DISPLAY_NAME} = 'Work'", null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        AppRun.settle { events().isNotEmpty() }
        assertTrue(events().toString(), events().isNotEmpty() && events().all { it.second == workId })
    }

    @Test
    fun locationSwitchShowsLocationOn() {
        val screen = open("alice@example.com", "password1", R.id.settings_fragment_location).requireView()
        // Checks only that the location-enabled wording is among the screen's texts.
        assertTrue(AppRun.texts(screen).toString(), activity.getString(R.string.settings_location_service_enabled) in AppRun.texts(screen))
    }

    @Test
    fun aboutOpensTermsPage() {
        val screen = open("alice@example.com", "password1", R.id.settings_fragment_about).requireView()
        // The terms link must start WebViewPopup. It is built from that intent, and its web view
        // must have loaded the terms URI string.
        screen.findViewById<View>(R.id.about_terms_of_use).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val popup = Robolectric.buildActivity(WebViewPopup::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.terms_and_conditions_uri), shadowOf(popup.findViewById<WebView>(R.id.text_popup_activity_webview)).lastLoadedUrl)
    }
}
