/*
 * Checks that the event bookings list for user 1 shows both of the day's bookings. The main screen
 * is launched first and the test settles until its calendar has loaded, which puts that load
 * before the bookings list is built. The list is then built from its own intent arguments and
 * polled until the last expected title appears.
 */
package com.talbebex.android.ui.screens.events

import android.content.Intent
import com.talbebex.android.AppRun
import com.talbebex.android.ui.screens.events.EventDetailsTest.Companion.texts
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbebex.stub.StubBackend

/** My event bookings (the new list, which the feature flags pick), after the start has loaded the month's events. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EventBookingListTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun myBookingsListsTheMonthsBookings() {
        AppRun.signIn("alice@example.com", "password1")
        // This launch and settle come first so that the month's events are loaded before the
        // bookings list opens.
        val main = AppRun.launch()
        AppRun.settle { texts(main).contains("Vinyasa Flow") }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(EventBookingListActivity::class.java,
            Intent(app, EventBookingListActivity::class.java).apply(EventBookingListActivity.args(1))).setup().get()
        // Waits for the second title only, then asserts on both, so a failure message shows
        // everything that was displayed.
        AppRun.settle { texts(activity).contains("Morning Spin") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Vinyasa Flow", "Morning Spin")))
    }
}
