/*
 * Books event places through two paths: the legacy step activity that the details screen starts,
 * and the dialog flow for the user and a family profile. The step-flow tests go through book,
 * which opens the details, taps Book, builds the started activity and clicks each named step in
 * order; payByCard adds selecting the saved card's page. The dialog-flow tests preload family
 * profiles and payment methods, wait for the new Book button, and work on ShadowDialog's latest
 * dialog. Results are checked on screen and against StubBackend's event status, which the events
 * StubApi reads. That helper is recreated after each sign-in.
 */
package com.talbebex.android.ui.screens.events

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.feed.StubApi as Http
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesFragment
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.find
import com.talbebex.android.ui.screens.signedIn
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import com.talbebex.android.ui.screens.events.EventDetailsTest.Companion.open
import com.talbebex.android.ui.screens.events.EventDetailsTest.Companion.texts
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Booking places from an event's details (the step flow the details screen starts), free and by card; for me and my family; a discount code at checkout. */
@RunWith(RobolectricTestRunner::class)
class EventBookingTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private lateinit var api: StubApi

    @Before
    fun signIn() {
        AppRun.signIn("alice@example.com", "password1")
        // Created after sign-in, so its requests run with the signed-in session.
        api = StubApi()
    }

    /** The activity [from] started, built as started. */
    private fun next(from: Activity): Activity {
        // Removes the started intent from Robolectric's queue and builds its activity class with
        // setup, so a second call moves on to the next start.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Details → Book → the step flow up to its result screen. */
    private fun book(eventId: Long, vararg steps: String): Activity {
        val details = open(eventId)
        click(details, "Book")
        val booking = next(details)
        // Each step label is clicked in the same activity, so the labels must come in the order
        // the flow shows them.
        steps.forEach { click(booking, it) }
        return booking
    }

    @Test
    fun bookTwoPlacesOfAFreeEvent() {
        val id = api.event(101, "Open Gym Induction")["id"].asLong
        // The plus button raises the places from one to two before Next, and a free event needs no
        // payment step.
        val booking = book(id, "+", "Next")
        AppRun.settle { texts(booking).contains("You've booked 2 places!") }
        assertTrue(texts(booking).toString(), texts(booking).contains("You've booked 2 places!"))
        assertEquals(2, api.status(id)["userPlacesBooked"].asInt)
        // With two places booked, the backend reports 4 places left.
        assertEquals(4, api.status(id)["placesAvailable"].asInt)
    }

    /** Details → Book → places → payment, with the saved card's page (after the pass's) picked. */
    private fun payByCard(eventId: Long): Activity {
        val booking = book(eventId, "Next")
        AppRun.settle { find(booking.window.decorView, "Visa ending 4242") != null }
        // Page 0 of the picker is the pass and page 1 is the saved card, so this line charges the
        // card.
        booking.findViewById<PaymentMethodPicker>(R.id.event_booking_payment_method_picker).vPager.currentItem = 1
        click(booking, "Book a place for £6")
        return booking
    }

    @Test
    fun payingByCardBooksAPlace() {
        StubBackend.cardOutcome("PAY")
        val id = api.event(101, "HIIT Express")["id"].asLong
        val booking = payByCard(id)
        AppRun.settle { texts(booking).contains("You're booked!") }
        assertTrue(texts(booking).toString(), texts(booking).contains("You're booked!"))
        // One place was booked by card, so userPlacesBooked is 1.
        assertEquals(1, api.status(id)["userPlacesBooked"].asInt)
    }

    /** Issue 17, Stripe: the stand-in declines; the app shows its decline and the held place goes back. */
    @Test
    fun aDeclinedCardShowsTheDecline() {
        StubBackend.cardOutcome("DECLINE")
        val id = api.event(101, "HIIT Express")["id"].asLong
        // Records the count before booking, so the test can show that the place held during
        // payment is returned after the decline.
        val places = api.status(id)["placesAvailable"].asInt
        payByCard(id)
        // The decline appears in a dialog, not in the activity's own views, so its text is read
        // from the dialog's window.
        AppRun.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(popup.toString(), popup.containsAll(listOf("Payment declined", "Your card was declined.")))
        assertEquals("notAttending", api.status(id)["userAttendanceStatus"].asString)
        assertEquals(places, api.status(id)["placesAvailable"].asInt)
    }

    /** With my family and my saved cards, as a returning user has them: the event's details, its new flow's Book tapped, the booking dialog up. */
    private fun newFlowBooking(eventId: Long): EventDetailsActivity {
        var loaded = false
        // the payment step sends Book to the add-card form if its first list is empty
        val dm = getInjector(RuntimeEnvironment.getApplication()).dataManager
        // andThen waits for the profile load to complete before loading the payment methods, and
        // the subscription sets the flag only after both have finished.
        dm.requestSubProfilesCompletable(1, UserProfileModel.ParentStatus.Active).andThen(dm.requestAllPaymentMethods())
            .subscribe({ loaded = true }, { throw it })
        AppRun.settle { loaded }
        val details = open(eventId)
        // the new flow's Book shows once the member's status is in; until then the legacy Book stands in its place
        AppRun.settle { details.findViewById<android.view.View>(R.id.event_details_buttons_container)?.isShown == false }
        click(details, "Book")
        // The booking flow opens as a dialog, so the caller takes it from ShadowDialog.
        AppRun.settle { ShadowDialog.getLatestDialog() != null }
        return details
    }

    /** The new flow books Aqua Fit for me and Holly (my family member), North Pool's required information asked of each first. */
    @Test
    fun bookForMeAndMyFamilyMember() {
        signedIn("alice@example.com", "password1")
        StubBackend.cardOutcome("PAY")
        val id = api.event(102, "Aqua Fit", 1)["id"].asLong
        val places = api.status(id)["placesAvailable"].asInt
        val details = newFlowBooking(id)
        val dialog = ShadowDialog.getLatestDialog()
        // Returns a view only if it is both shown and enabled, so each wait below means the
        // control can actually be used.
        fun shown(v: Int) = dialog.findViewById<android.view.View>(v)?.takeIf { it.isShown && it.isEnabled }
        AppRun.settle { shown(R.id.list_recycler_view) != null }
        // Selects the user and then the family profile, settling after each click so that each
        // profile's required-information load can start.
        listOf("Yourself", "Holly Walker").forEach { Http.row(dialog.findViewById(R.id.list_recycler_view), it).performClick(); AppRun.settle(500) }
        AppRun.settle { shown(R.id.action_button) != null }
        shown(R.id.action_button)!!.performClick()
        // The second action button is on the business's page, identified by its name view, and it
        // leads to the consent forms.
        AppRun.settle { shown(R.id.tv_business_name) != null && shown(R.id.action_button) != null }
        shown(R.id.action_button)!!.performClick()
        for (page in 0..1) {
            // ViewPager2 keeps its pages in an inner RecyclerView, so each page's form is found by
            // its position in that list's layout manager.
            fun form() = (dialog.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.consent_forms_viewpager)
                ?.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)?.layoutManager?.findViewByPosition(page)
            AppRun.settle { form()?.isShown == true }
            val form = form()!!
            // Next stays off until the form is complete, so checking it before the fields are
            // filled proves that validation runs.
            assertFalse(form.findViewById<android.view.View>(R.id.next_button).isEnabled)
            // The page index is appended to the telephone, so the two profiles get different
            // numbers.
            mapOf(R.id.telephone to "07700 90012$page", R.id.emergency_name to "Sam Walker", R.id.emergency_telephone to "07700 900456")
                .forEach { (field, text) -> form.findViewById<android.widget.EditText>(field).setText(text) }
            form.findViewById<android.view.View>(R.id.dob).performClick()
            // The date field starts a picker from the details activity, and the test answers it
            // with a date extra.
            shadowOf(details).receiveResult(shadowOf(details).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("EXTRA_DATE", 631195200000L))
            form.findViewById<android.view.View>(R.id.agree_to_terms).performClick()
            AppRun.settle { form.findViewById<android.view.View>(R.id.next_button).isEnabled }
            form.findViewById<android.view.View>(R.id.next_button).performClick()
        }
        AppRun.settle { find(dialog.window!!.decorView, "Visa ending 4242") != null && shown(R.id.fragment_payment_event_book_btn) != null }
        // Two places for £14 comes to £7 a place; assertTrue checks that performClick found a
        // click listener.
        assertTrue(find(dialog.window!!.decorView, "Book 2 places for £14")!!.performClick())
        AppRun.settle { find(dialog.window!!.decorView, "You've booked 2 places!") != null }
        assertTrue(AppRun.texts(dialog.window!!.decorView).toString(), find(dialog.window!!.decorView, "You've booked 2 places!") != null)
        // Reads the family profile's status by passing its user id in forUserId, using the
        // version-2 media type.
        val holly = Http.obj(Http.call(Http.token("alice@example.com", "password1"), "GET", "v3/event/$id/status?forUserId=8", null,
            "application/vnd.talbebex.api+json; version=2"))
        assertEquals(listOf("attending", "attending"), listOf(api.status(id), holly).map { it["userAttendanceStatus"].asString })
        // Both places come off the count that was recorded before the booking.
        assertEquals(places - 2, api.status(id)["placesAvailable"].asInt)
    }

    /** Taking myself off again while my information loads leaves Next off; closing the booking ends each profile's work. */
    @Test
    fun unselectingMyselfWhileMyInformationLoads() {
        signedIn("alice@example.com", "password1")
        val details = newFlowBooking(api.event(102, "Aqua Fit", 2)["id"].asLong)
        val dialog = ShadowDialog.getLatestDialog()
        val list = { dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_recycler_view) }
        AppRun.settle { list()?.isShown == true && find(list(), "Yourself") != null }
        val step = EventDetailsTest.fragments(details.supportFragmentManager).filterIsInstance<EventBookingProfilesFragment>().single()
        // The first profile in the view model's list is the signed-in user, whose
        // required-information load the test watches.
        val me = step.eventBookingProcessViewModel.allUserProfiles.first()
        // Two quick clicks select and then unselect the user while the required-information
        // request is still running.
        Http.row(list(), "Yourself").run { performClick(); performClick() }
        // Waits until the request has finished and the spinner is off, so the button check sees
        // the state after the load has returned.
        AppRun.settle { me.requiredInformationRequested && me.showProgress.value == false }
        assertFalse(dialog.findViewById<android.view.View>(R.id.action_button).isEnabled)
        step.requireView().findViewById<android.view.View>(R.id.toolbar_action_left).performClick()
        // Closing the step detaches the fragment, and after that each profile's viewModelScope is
        // expected to be cancelled.
        AppRun.settle { !step.isAdded }
        assertFalse(me.viewModelScope.isActive)
    }

    /** A wrong code says so and leaves the price; a right one lowers it. */
    @Test
    fun aDiscountCodeAtCheckout() {
        val booking = book(api.event(101, "HIIT Express", 1)["id"].asLong, "Next")
        AppRun.settle { find(booking.window.decorView, "Visa ending 4242") != null }
        // Picks the saved-card page so that the discount code applies to a card payment.
        booking.findViewById<PaymentMethodPicker>(R.id.event_booking_payment_method_picker).vPager.currentItem = 1
        click(booking, "Have a discount code?")
        val code = booking.findViewById<android.widget.EditText>(R.id.discount_code_redeem_control)
        code.setText("NOPE")
        AppRun.settle { texts(booking).contains("This discount code is not valid here.") }
        // An invalid code shows the error and leaves the price at £6.
        assertTrue(texts(booking).toString(), texts(booking).containsAll(listOf("This discount code is not valid here.", "Book a place for £6")))
        code.setText("WELCOME10")
        AppRun.settle { texts(booking).contains("Book a place for £5.40") }
        // A 10% discount on £6 takes 60p off, which gives the £5.40 on the button.
        assertTrue(texts(booking).toString(), texts(booking).containsAll(listOf("10% off", "Book a place for £5.40")))
    }

    /** Issue 17, the phone's calendar: the result screen's "Add to calendar" turns the sync on and the booking is written. */
    @Test
    fun aBookedEventLandsInThePhoneCalendar() {
        val id = api.event(101, "Live Stream Stretch")["id"].asLong
        val booking = book(id, "Next")
        click(booking, "Add to calendar")
        // Add to calendar starts the calendar settings activity, built here from the intent it was
        // started with.
        val settings = next(booking)
        settings.findViewById<android.view.View>(R.id.calendar_settings_switch_enable_calendar).performClick()
        AppRun.settle { find(settings.window.decorView, "Personal") != null }
        (find(settings.window.decorView, "Personal")!!.parent as android.view.View)
            .findViewById<android.view.View>(R.id.calendar_settings_item_img_selector).performClick()
        // Leaving the settings is what makes the booking get written to the chosen calendar.
        settings.onBackPressed()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Reads every event title from the calendar provider, stopping when the cursor has no more
        // rows; use closes the cursor.
        fun titles() = resolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.TITLE), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        AppRun.settle { "Live Stream Stretch" in titles() }
        // Exactly one title is expected, so the booking is written once.
        assertEquals(listOf("Live Stream Stretch"), titles())
    }
}
