package com.talbebex.android.ui.screens.events.create

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.events.EventDetailsTest.Companion.fragments
import com.talbebex.android.ui.screens.events.StubApi
import com.talbebex.android.ui.screens.find
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerActivity
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessActivity
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectFragment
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
import java.util.Calendar
import talbebex.stub.StubBackend

/** Create a class, edit, cancel, attendance, add an attendee: the gym admin's event jobs. */
@RunWith(RobolectricTestRunner::class)
class EventAdminTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val dm get() = getInjector(app).dataManager

    @Before
    fun signIn() {
        AppRun.signIn("owner.dan@example.com", "password4")
        // what the start loads: my family and the categories (its sync), the profile with the gyms I run and my
        // permissions, and the feature flags (the My profile tab)
        var done = false
        dm.requestSubProfilesCompletable(dm.currentLoginUserId, UserProfileModel.ParentStatus.Active).andThen(dm.requestInterests())
            .andThen(dm.requestUserProfile(dm.currentLoginUserId)).andThen(dm.requestFeatureFlagsState()).subscribe({ done = true }, { throw it })
        AppRun.settle { done }
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { AppRun.settle(1500) }

    private fun next(from: Activity): Activity = build(shadowOf(from).nextStartedActivity)

    /** Runs the screen [host] started for a result, does [act] in it and hands its result back. */
    private fun pick(host: Activity, act: (Activity) -> Unit) {
        AppRun.settle { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        val picker = build(started.intent)
        act(picker)
        AppRun.settle { picker.isFinishing }
        shadowOf(host).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppRun.settle(500)
    }

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    private fun edit(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** The stand-in backend's state as the gym admin sees it over its HTTP API. */
    private val admin get() = StubApi("owner.dan@example.com", "password4")

    private fun events(title: String, provider: Long = 101) = admin.get("v3/provider/$provider/events?fromTimestamp=${System.currentTimeMillis() / 1000 - 86400}&toTimestamp=4000000000")
        .asJsonArray.map { it.asJsonObject }.filter { it["title"].asString == title }.sortedBy { it["startTimestamp"].asLong }

    /** The event's details screen, its host's actions sheet opened from the Edit menu and [action] tapped there. */
    private fun eventAction(eventId: Long, action: Int): Activity {
        val details = build(Intent(app, EventDetailsActivity::class.java).apply(EventDetailsActivity.args(EventDetailsPreviewLauncher(eventId))))
        AppRun.settle { "Places available" in texts(details) }
        click(details, "Edit")
        pick(details) { it.findViewById<View>(action).performClick() }
        return details
    }

    /** The class form starts on this day, a day ahead, so the start (the next full hour) can't pass while the test runs. */
    private val tomorrow = System.currentTimeMillis() + 86_400_000

    /** A day two or more days ahead on which the form's start (this hour plus one) falls on a Monday. */
    private val monday = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 1)
        add(Calendar.DAY_OF_YEAR, 2)
        while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DAY_OF_YEAR, 1)
        add(Calendar.HOUR_OF_DAY, -1)
    }.timeInMillis

    private fun bookings(eventId: Long) = admin.get("v3/event/$eventId/bookings").asJsonArray.map { it.asJsonObject }

    @Test
    fun createClassForMyGym() {
        // as the Pro menu starts it for an admin of two gyms
        val picker = build(Intent(app, CreateEventBussinessPickerActivity::class.java).apply(
            CreateEventBussinessPickerActivity.args(CreateEventBussinessPickerPreviewLauncher(
                tomorrow, listOf("eventCreate"), 1, "Create event", "Choose the gym"))))
        click(picker, "Riverside Fitness")
        val form = next(picker)
        edit(form, R.id.create_business_ed_title, "Lunch Pump")
        edit(form, R.id.create_business_ed_price, "7.50")
        click(form, "Category")
        pick(form) { click(it, "Spin"); it.onBackPressed() }
        click(form, "Location")
        pick(form) { edit(it, R.id.location_fragment_ed_search, "North"); click(it, "North Pool") }
        click(form, "Hosts")
        pick(form) { click(it, "Chloe Evans"); it.onBackPressed() }
        click(form, "Next")
        click(form, "Advanced")
        edit(form, R.id.create_event_capacity, "10")
        click(form, "Cancellation policy")
        pick(form) { click(it, "No refunds"); it.onBackPressed() }
        click(form, "Package band")
        pick(form) { click(it, "Classes"); it.onBackPressed() }
        click(form, "Next")
        assertTrue(texts(form).containsAll(listOf("Lunch Pump", "with Chloe", "£7.50", "North Pool")))
        click(form, "Create")
        AppRun.settle { form.isFinishing }
        val e = events("Lunch Pump").single()
        assertEquals(listOf(12L, 3L, 750L, 10L, 3L), listOf("categoryId", "hostId", "ticketPrice", "capacity", "dificulty").map { e[it].asLong })
        assertEquals("No refunds", e["cancellationPolicy"].asString)
        assertEquals("North Pool", e["location"].asJsonObject["description"].asString)
    }

    @Test
    fun createFormRules() {
        val form = build(Intent(app, CreateEventBusinessActivity::class.java)
            .apply(CreateEventBusinessActivity.args(CreateEventBusinessPreviewLauncher(101, 0L, monday))))
        click(form, "Next")
        // no title and no category: the title is marked, and the form stays
        assertTrue(form.findViewById<EditText>(R.id.create_business_ed_title).isActivated)
        assertTrue("Skill" !in texts(form))
        edit(form, R.id.create_business_ed_title, "Weekend Row")
        edit(form, R.id.create_business_ed_price, "12.5")
        click(form, "Category")
        pick(form) { click(it, "HIIT"); it.onBackPressed() }
        click(form, "Date and time")
        pick(form) { picker ->
            picker.findViewById<View>(R.id.create_event_set_date_row_repeating).findViewById<View>(R.id.create_event_row_toggle).performClick()
            AppRun.settle(1000)
            click(picker, "Days")
            // the start's day comes ticked: Tuesday and Thursday on, then Monday off
            pick(picker) { click(it, "Tuesday"); click(it, "Thursday"); click(it, "Monday"); it.onBackPressed() }
            assertTrue("2 selected" in texts(picker))
            picker.onBackPressed()
        }
        click(form, "Next")
        click(form, "Next")
        click(form, "Create")
        AppRun.settle { form.isFinishing }
        AppRun.settle { events("Weekend Row").isNotEmpty() }
        val made = events("Weekend Row")
        // a price of 12.5 is 1250 pence, and the event repeats on the two days picked, in the week from the start
        assertEquals(listOf(1250L, 1250L), made.map { it["ticketPrice"].asLong })
    }

    @Test
    fun editEvent() {
        val id = events("Open Gym Induction").first()["id"].asLong
        val form = next(eventAction(id, R.id.edit_popup_edit_event))
        AppRun.settle { "Open Gym Induction" in texts(form) }
        edit(form, R.id.create_business_ed_title, "Gym Floor Tour")
        edit(form, R.id.create_business_ed_price, "2.10")
        click(form, "Next")
        click(form, "Next")
        click(form, "Update")
        AppRun.settle { form.isFinishing }
        assertEquals("Gym Floor Tour", admin.get("v3/event/$id").asJsonObject["title"].asString)
        assertEquals(210L, admin.get("v3/event/$id").asJsonObject["ticketPrice"].asLong)
    }

    @Test
    fun cancelEvent() {
        val (first, second) = events("Open Gym Induction").take(2).map { it["id"].asLong }
        val details = eventAction(first, R.id.edit_popup_cancel_event)
        pick(details) { it.findViewById<View>(R.id.base_popup_button_positive).performClick() }
        AppRun.settle { admin.get("v3/event/$first").asJsonObject["eventStatus"].asInt == 1 }
        assertEquals(1, admin.get("v3/event/$first").asJsonObject["eventStatus"].asInt)
        // the app cancels this one only: the series goes on
        assertEquals(0, admin.get("v3/event/$second").asJsonObject["eventStatus"].asInt)
    }

    /** Lane Swim runs three times a day: its slot picker, open when the phone turns, comes back with its slots. */
    @Test
    fun timeSlotPickerOutlivesARotation() {
        val details = eventAction(events("Lane Swim", 102).first()["id"].asLong, R.id.edit_popup_manage_event)
        fun slots() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.list_recycler_view)?.adapter?.itemCount ?: 0
        AppRun.settle { slots() > 1 }
        val picker = ShadowDialog.getLatestDialog()
        val first = fragments((details as FragmentActivity).supportFragmentManager).filterIsInstance<EventTimeSlotSelectFragment>().single()
        details.recreate()
        AppRun.settle { ShadowDialog.getLatestDialog() !== picker && slots() > 1 }
        assertTrue(ShadowDialog.getLatestDialog() !== picker && slots() > 1)
        // the first picker's rows and event card let go of their subscriptions with its view
        assertTrue(first.compositeDisposable.isDisposed())
    }

    @Test
    fun takeAttendance() {
        // Alice's booking of the next Morning Spin
        val id = events("Morning Spin").first()["id"].asLong
        val screen = next(eventAction(id, R.id.edit_popup_manage_event))
        AppRun.settle { "Alice Walker" in texts(screen) }
        screen.findViewById<View>(R.id.manage_attends_check_attend).performClick()
        screen.findViewById<View>(R.id.manage_attends_check_paid).performClick()
        click(screen, "Done")
        AppRun.settle { screen.isFinishing }
        val alice = bookings(id).single { it["customerId"].asLong == 1L }
        assertTrue(alice["customerAttended"].asBoolean && alice["customerPaid"].asBoolean)
    }

    @Test
    fun addCustomerAsAttendee() {
        val id = events("Morning Spin").first()["id"].asLong
        val screen = next(eventAction(id, R.id.edit_popup_manage_event))
        click(screen, "Add")
        pick(screen) { click(it, "Add a customer or follower") }
        pick(screen) { click(it, "Ben Carter") }
        AppRun.settle { "Ben Carter" in texts(screen) }
        assertEquals(1, bookings(id).single { it["customerId"].asLong == 2L }["bookingStatus"].asInt)
    }

    @Test
    fun addGuestByName() {
        val id = events("Morning Spin").first()["id"].asLong
        val screen = next(eventAction(id, R.id.edit_popup_manage_event))
        click(screen, "Add")
        pick(screen) { click(it, "Add a guest") }
        pick(screen) {
            edit(it, R.id.first_mame, "Gina")
            edit(it, R.id.last_name, "Lane")
            val create = it.findViewById<View>(R.id.fragment_payment_event_book_btn)
            AppRun.settle { create.isEnabled }
            create.performClick()
        }
        AppRun.settle { "Gina Lane" in texts(screen) }
        val guest = admin.get("v3/provider/101/customers").asJsonArray.map { it.asJsonObject }.single { it["firstName"].asString == "Gina" }
        assertEquals(1, bookings(id).single { it["customerId"].asLong == guest["id"].asLong }["bookingStatus"].asInt)
    }
}
