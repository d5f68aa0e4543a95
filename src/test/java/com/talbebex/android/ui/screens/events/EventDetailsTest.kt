/*
 * Robolectric tests of the event details screen, run against a stub backend that starts once
 * before the class and stops after it. Each test signs in as Alice and makes a fresh StubApi, so
 * it can read the backend's state over HTTP alongside the app. A test opens details for an
 * upcoming event found by provider and title, taps through the screen, then polls with
 * AppRun.settle until the backend or the view tree changes before asserting. The companion helpers
 * are shared, and the admin tests import fragments from here.
 */
package com.talbebex.android.ui.screens.events

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.base.utils.BranchLinkUtils
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotFragment
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.follow
import com.talbebex.android.ui.screens.sees
import com.talbebex.android.ui.screens.signedIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import talbebex.stub.StubBackend
import talbebex.stub.hosts.ShadowSupportMapFragment

/** An event's details and its place on the map, another time slot of a recurring event, cancelling a booking, the waitlist, check in, from the details screen; a shared link back to it. */
@RunWith(RobolectricTestRunner::class)
class EventDetailsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()

        fun open(eventId: Long): EventDetailsActivity {
            val app = RuntimeEnvironment.getApplication()
            // The intent carries the event id through the preview launcher's args, and setup()
            // runs the activity up to resumed, so its views exist when it is returned.
            val intent = Intent(app, EventDetailsActivity::class.java).apply(EventDetailsActivity.args(EventDetailsPreviewLauncher(eventId)))
            return Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().get()
        }

        /**
         * Only the activity's own window is read here; a dialog has its own window, which is why
         * pickingAnotherTimeSlot reads the dialog's decor view separately.
         */
        fun texts(activity: Activity) = AppRun.texts(activity.window.decorView)

        /** Every fragment under [fm], its children's children included. */
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** Taps the button with [text] once it shows, then answers the confirmation popup it opens with OK. */
        fun tapAndConfirm(activity: Activity, text: String) {
            click(activity, text)
            // Poll until the tap has started a screen for a result; reading
            // nextStartedActivityForResult before then would give null.
            AppRun.settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // Hand back RESULT_OK with an empty intent to the request just consumed, as if the
            // user pressed OK in the popup.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        }
    }

    /**
     * Set in signIn so every test gets a token issued after its own sign-in.
     */
    private lateinit var api: StubApi

    @Before
    fun signIn() {
        AppRun.signIn("alice@example.com", "password1")
        api = StubApi()
    }

    @Test
    fun detailsShowStatusPlacesAndPrice() {
        val activity = open(api.event(102, "Aqua Fit")["id"].asLong)
        AppRun.settle { texts(activity).contains("Aqua Fit") }
        val texts = texts(activity)
        // The list of texts is the failure message, so a failed run shows what was on screen; "20
        // of 20 places left" expects an event nobody has booked.
        assertTrue(texts.toString(), texts.containsAll(listOf("Aqua Fit", "20 of 20 places left", "£7", "Places available", "Book")))
    }

    /** Issue 24, Maps: the event's place opens the map under its name, with a marker and the camera on the event's coordinates. */
    @Test
    fun thePlaceOpensTheMap() {
        val event = api.event(102, "Aqua Fit")
        val geo = event["location"].asJsonObject["geo"].asJsonObject
        val details = open(event["id"].asLong)
        // the row shows before the event's location is in; it opens the map once that sets its listener
        AppRun.settle { details.findViewById<View>(R.id.event_details_location_container)?.hasOnClickListeners() == true }
        details.click(R.id.event_details_location_container)
        details.follow().sees("Aqua Fit")
        // single() fails unless exactly one marker was placed.
        val marker = ShadowSupportMapFragment.markers.single()
        assertEquals(LatLng(geo["latitude"].asDouble, geo["longitude"].asDouble), marker.position)
        assertEquals("Aqua Fit", marker.title)
        assertEquals(marker.position, ShadowSupportMapFragment.camera.target)
    }

    /** Lane Swim runs three times a day; picking the day's next slot books that slot, whose time its booking shows. */
    @Test
    fun pickingAnotherTimeSlot() {
        signedIn("alice@example.com", "password1")
        // nth = 1 takes the second upcoming Lane Swim, the slot after the one opened on the next
        // line.
        val slot = api.event(102, "Lane Swim", 1)
        val activity = open(api.event(102, "Lane Swim")["id"].asLong)
        click(activity, "Select a time")
        AppRun.settle { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.list_recycler_view)?.childCount == 3 }
        val picker = ShadowDialog.getLatestDialog()
        // Taken before the picker closes so its disposal can be checked afterwards.
        val slots = fragments(activity.supportFragmentManager).filterIsInstance<EventBookingTimeSlotFragment>().single()
        // Row 1 is the second of the three rows the settle above waited for.
        picker.findViewById<RecyclerView>(R.id.list_recycler_view).getChildAt(1).performClick()
        picker.findViewById<View>(R.id.action_button).performClick()
        // Formats the slot's start in London time, so a start of 14:30 gives "2:30".
        val time = java.time.format.DateTimeFormatter.ofPattern("h:mm").withZone(java.time.ZoneId.of("Europe/London"))
            .format(java.time.Instant.ofEpochSecond(slot["startTimestamp"].asLong))
        // Empty until a dialog other than the picker is showing, which is the booking sheet.
        fun booking() = ShadowDialog.getLatestDialog().takeIf { it !== picker }?.let { AppRun.texts(it.window!!.decorView) } ?: listOf()
        AppRun.settle { booking().any { time in it } }
        assertTrue("$time: ${booking()}", booking().containsAll(listOf("Lane Swim", "Yourself")) && booking().any { time in it })
        // the closed picker's rows and event card no longer hold their subscriptions
        assertTrue(slots.compositeDisposable.isDisposed())
    }

    @Test
    fun cancellingMyBookingGivesThePlaceBack() {
        val event = api.event(101, "Morning Spin")
        val id = event["id"].asLong
        // The seed data already has Alice booked on this event.
        assertEquals("attending", api.status(id)["userAttendanceStatus"].asString)
        val activity = open(id)
        tapAndConfirm(activity, "Cancel booking")
        AppRun.settle { api.status(id)["userAttendanceStatus"].asString == "notAttending" }
        // The place count read back from the backend after Alice's booking was cancelled.
        assertEquals(12, api.status(id)["placesAvailable"].asInt)
        AppRun.settle { texts(activity).contains("Book") }
        assertTrue(texts(activity).toString(), texts(activity).contains("Book"))
    }

    @Test
    fun aFullEventOffersTheWaitlist() {
        val id = api.event(101, "Open Gym Induction")["id"].asLong
        // Ben's and Ella's bookings fill the event, so Alice is offered the waitlist instead of
        // booking.
        StubApi("ben@example.com", "password2").post("v3/event/$id/book", """{"placesToBook":4}""")
        StubApi("ella@example.com", "password5").post("v3/event/$id/book", """{"placesToBook":2}""")
        val activity = open(id)
        click(activity, "Join waitlist")
        AppRun.settle { api.status(id)["userAttendanceStatus"].asString == "waitListed" }
        assertEquals("waitListed", api.status(id)["userAttendanceStatus"].asString)
        tapAndConfirm(activity, "Leave waitlist")
        AppRun.settle { api.status(id)["userAttendanceStatus"].asString == "notAttending" }
        assertEquals("notAttending", api.status(id)["userAttendanceStatus"].asString)
    }

    @Test
    fun checkingInToAnEventAboutToStart() {
        // Epoch seconds: the new event starts 10 minutes from now and ends 40 minutes from now.
        val now = System.currentTimeMillis() / 1000
        val id = StubApi("owner.dan@example.com", "password4").post("v3/provider/101/events",
            """{"title":"Lunch Lift","startTimestamp":${now + 600},"endTimestamp":${now + 2400},"capacity":5,"categoryId":13}""")
            .asJsonArray[0].asJsonObject["id"].asLong
        // Alice books a place before opening the screen, so the event is one she is attending.
        api.post("v3/event/$id/book", """{"placesToBook":1}""")
        val activity = open(id)
        click(activity, "Check in")
        AppRun.settle { api.status(id)["userCheckedIn"].asBoolean }
        assertTrue(api.status(id)["userCheckedIn"].asBoolean)
    }

    /** Issue 17, Branch: an event's share link, opened, starts the app on that event's details. */
    @Test
    fun aSharedLinkReopensItsEvent() {
        val id = api.event(102, "Aqua Fit")["id"].asLong
        // blockingGet waits until the link for this event id exists before the app is launched
        // with it.
        val link = BranchLinkUtils.generateShareLink(RuntimeEnvironment.getApplication(), BranchLinkUtils.SHARE_CHANEL_SMS,
            "Aqua Fit", "", BranchLinkUtils.SHARE_EVENT_LINK, BranchLinkUtils.SHARE_EVENT_ROUTE, id).blockingGet()
        val activity = AppRun.launch { data = Uri.parse(link) }
        // The activity launched from the link's URI must be the details screen itself.
        assertTrue(activity.toString(), activity is EventDetailsActivity)
        AppRun.settle { texts(activity).contains("Aqua Fit") }
        assertTrue(texts(activity).toString(), texts(activity).contains("Aqua Fit"))
    }
}
