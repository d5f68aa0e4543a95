/*
 * Opens CalendarEventsActivity, through builders that take the activity's intent arguments, to
 * check which sessions a gym's timetable and a package list. It also drives the location tabs on
 * the main screen's calendar. Each test signs in first, then settles until an expected title
 * appears before asserting, because the screen loads its events asynchronously. The tall-screen
 * qualifier keeps the day's list laid out, so its rows have views whose text can be read.
 */
package com.talbebex.android.ui.screens.events

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.events.EventDetailsTest.Companion.texts
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** A gym's timetable and the sessions a package gives access to (CalendarEventsActivity, today's list); the calendar tab's location filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for the day's list under the month
class CalendarEventsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Before
    fun signIn() = AppRun.signIn("alice@example.com", "password1")

    /**
     * Builds the activity from an intent shaped by the args lambda, so each test picks the
     * provider or package mode.
     */
    private fun open(args: Intent.() -> Unit) = Robolectric.buildActivity(CalendarEventsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CalendarEventsActivity::class.java).apply(args)).setup().get()

    @Test
    fun aGymsTimetableShowsTodaysClasses() {
        // Provider 101's timetable includes its own classes and leaves out the one this test
        // expects to come from elsewhere.
        val activity = open(CalendarEventsActivity.providerCalendar(ProviderCalendarEventsPreviewLauncher("Riverside Gym", 101)))
        AppRun.settle { texts(activity).contains("Live Stream Stretch") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Open Gym Induction", "Live Stream Stretch")))
        assertFalse(texts(activity).contains("Vinyasa Flow"))
    }

    @Test
    fun aPackageListsTheSessionsItCovers() {
        // The package mode takes a provider id, a package id and a type label.
        val activity = open(CalendarEventsActivity.packageCalendar(PackageCalendarEventsPreviewLauncher(103, 411, "bundle")))
        AppRun.settle { texts(activity).contains("Vinyasa Flow") }
        assertTrue(texts(activity).toString(), texts(activity).contains("Vinyasa Flow"))
    }

    @Test
    fun theCalendarTabsLocationTabsFilterTheDaysEvents() {
        // Launches the app's main screen, whose calendar tab holds the location tabs.
        val activity = AppRun.launch()
        AppRun.settle { texts(activity).contains("Vinyasa Flow") }
        val tabs = activity.findViewById<TabLayout>(R.id.event_location_filter)
        // Finds a tab by comparing its text with the label resource, so it does not depend on the
        // tab's position; first() throws if no tab matches.
        fun pick(label: Int) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == activity.getString(label) }.view.performClick()
        // Alice's bookings today are both at a venue
        pick(R.string.event_filter_online)
        // Both of the day's titles are expected to disappear under the online filter and to come
        // back under in-person.
        AppRun.settle { !texts(activity).contains("Vinyasa Flow") }
        assertFalse(texts(activity).toString(), texts(activity).contains("Vinyasa Flow") || texts(activity).contains("Morning Spin"))
        pick(R.string.event_filter_in_person)
        AppRun.settle { texts(activity).contains("Vinyasa Flow") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Vinyasa Flow", "Morning Spin")))
    }
}
