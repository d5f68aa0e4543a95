/*
 * Drives the course screens of CoursesActivity, CourseBookingActivity and
 * CourseBookingListActivity through Robolectric and checks both what they show and what
 * StubBackend then holds. Before each test, signIn restarts the backend on its existing port,
 * signs in, and preloads the feature flags and family profiles that the app's start screen would
 * normally load. The helpers build whichever activity a screen starts, gather the text of every
 * window including dialogs (topmost first), and tap text in the topmost window that shows it.
 * Booking tests read the backend directly: places() returns the seat count for course 301, and
 * bookedOn301() returns the user ids booked on it.
 */
package com.talbebex.android.ui.screens.courses

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.talbebex.android.AppRun
import com.stripe.android.view.CardInputWidget
import com.talbebex.android.R
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.wigets.payments.PaymentMethodPicker
import com.talbebex.android.ui.screens.courses.booking.CourseBookingActivity
import com.talbebex.android.ui.screens.events.StubApi
import com.talbebex.android.ui.screens.click
import com.talbebex.android.ui.screens.find
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListActivity
import com.talbebex.android.ui.screens.feed.StubApi as Http
import com.talbebex.android.getInjector
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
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
import talbebex.stub.StubBackend

/** A gym's courses, a course's details, the legacy step booking, the family booking, my course bookings. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // each test on the seed's state, at the address App was given
        StubBackend.start(java.net.URI(StubBackend.url()).port)
        AppRun.signIn("alice@example.com", "password1")
        // the start's My profile tab loads the feature flags
        var done = false
        // The error callback rethrows, so a failed load fails the test instead of leaving settle
        // waiting on a flag that is never set.
        getInjector(app).dataManager.requestFeatureFlagsState().subscribe({ done = true }, { throw it })
        AppRun.settle { done }
        // and the start's sync the family profiles
        done = false
        getInjector(app).dataManager.requestSubProfilesCompletable(1, UserProfileModel.ParentStatus.Active).subscribe({ done = true }, { throw it })
        AppRun.settle { done }
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { AppRun.settle(1500) }

    /**
     * Robolectric's nextStartedActivity removes the intent from the queue, so each started
     * activity can be built only once; if nothing was started, the null intent fails inside build.
     */
    private fun next(from: Activity): Activity = build(shadowOf(from).nextStartedActivity)

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    /** Every window's root (dialogs too), the topmost first. */
    private fun roots(): List<View> {
        // Reflects on WindowManagerGlobal for the root view of each window, since dialogs have
        // their own window and are not inside any activity's decorView.
        val g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = g.javaClass.getMethod("getViewRootNames").invoke(g) as Array<*>
        // Windows are listed oldest first, so reversing the list puts the newest window, such as
        // an open dialog, at index 0, which is what roots().first() relies on.
        return names.map { g.javaClass.getMethod("getRootView", String::class.java).invoke(g, it) as View }.reversed()
    }

    private fun shown() = roots().flatMap { AppRun.texts(it) }

    /** Taps the view showing [text] in the topmost window that has one. */
    private fun tap(text: String) {
        AppRun.settle { roots().any { find(it, text) != null } }
        // If no window shows the text, the error lists every shown text so the failure explains
        // itself.
        var v: View = roots().firstNotNullOfOrNull { find(it, text) } ?: error("no '$text' in ${shown()}")
        // Climbs from the text view to its nearest clickable ancestor, such as a list row; if none
        // is clickable, the cast fails when it reaches the non-View root parent.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppRun.settle(500)
    }

    /**
     * Opens CoursesActivity in course-details mode for one course, with provider 101 unless a test
     * passes another.
     */
    private fun details(courseId: Long, providerId: Long = 101) =
        build(Intent(app, CoursesActivity::class.java).apply(CoursesActivity.courseDetailsArgs(ProviderCourseDetailsLauncher(providerId, courseId))))

    @Test
    fun browseGymCourses() {
        // the gym's profile, which opens the list, has loaded its courses
        var done = false
        // Preloads provider 101's courses through the data manager before building the list
        // screen.
        getInjector(app).dataManager.requestProviderCourses(101).subscribe({ done = true }, { throw it })
        AppRun.settle { done }
        val list = build(Intent(app, CoursesActivity::class.java).apply(CoursesActivity.providerArgs(ProviderCoursesLauncher(101))))
        // Checks course titles and a price in the list, then opens one course and waits for its
        // description to appear inside the same activity.
        assertTrue(texts(list).containsAll(listOf("Couch to 5k", "£60", "Strength Block 1")))
        click(list, "Couch to 5k")
        AppRun.settle { "Six weeks from couch to 5k." in texts(list) }
        assertTrue("Six weeks from couch to 5k." in texts(list))
    }

    @Test
    fun courseDetails() {
        val details = details(301)
        AppRun.settle { "Book course" in texts(details) }
        // The seed state gives this course 8 free places, the baseline that the booking tests
        // compare against.
        assertTrue(texts(details).containsAll(listOf("Couch to 5k", "6 of 6 sessions remaining", "8 places left", "Book course")))
        click(details, "Terms and conditions")
        assertTrue("Attend at least four sessions." in texts(details))
        // Terms and cancellation policy open inside the details activity, so a back press returns
        // to the details before the next click.
        details.onBackPressed()
        click(details, "Cancellation policy")
        assertTrue("No refunds once the course starts" in texts(details))
        details.onBackPressed()
        click(details, "Sessions")
        // Sessions is the only item here that starts a new activity.
        assertTrue(next(details) is com.talbebex.android.ui.screens.events.list.EventListActivity)
    }

    /**
     * Asks for the course status with the version-2 media type and reads placesAvailable as an
     * int.
     */
    private fun places() = Http.obj(Http.call(Http.token("alice@example.com", "password1"), "GET", "v3/provider/101/courses/301/status",
        accept = "application/vnd.talbebex.api+json; version=2"))["placesAvailable"].asInt

    /**
     * Lists the user's course bookings, keeps the ones for course 301 and returns their user ids.
     */
    private fun bookedOn301() = StubApi().get("v3/user/1/courses").asJsonArray.map { it.asJsonObject }
        .filter { it["course"].asJsonObject["id"].asLong == 301L }.map { it["userId"].asLong }

    @Test
    fun bookCourseStepFlow() {
        StubBackend.cardOutcome("PAY")
        val booking = legacyBooking()
        booking.findViewById<View>(R.id.book_btn).performClick()
        AppRun.settle { "Confirmation" in texts(booking) }
        assertTrue("Confirmation" in texts(booking))
        assertEquals(listOf(1L), bookedOn301())
        // Booking one place lowers the seed's 8 available places to 7, and the booking is held for
        // user 1 only.
        assertEquals(7, places())
    }

    /** The legacy step flow, as the details' booking button starts it without the family-booking flag (v1 course), to its payment step. */
    private fun legacyBooking(): Activity {
        // Turns the family-booking flag off and reloads the flags so that the details screen's
        // Book course button starts the legacy step activity.
        StubBackend.featureFlag("user.consumerSubAccountsBooking", false)
        var done = false
        getInjector(app).dataManager.requestFeatureFlagsState().subscribe({ done = true }, { throw it })
        AppRun.settle { done }
        val details = details(301)
        click(details, "Book course")
        val booking = next(details)
        assertTrue(booking is CourseBookingActivity)
        // Safe calls cover the moment before the agree button is inflated, so settle keeps polling
        // instead of throwing.
        AppRun.settle { booking.findViewById<View>(R.id.agree_button)?.isShown == true }
        assertTrue("Attend at least four sessions." in texts(booking))
        booking.findViewById<View>(R.id.agree_button).performClick()
        // The payment step appears only after terms are agreed, and it shows the saved card and
        // the single course price.
        AppRun.settle { texts(booking).containsAll(listOf("Payment", "Visa ending 4242", "Book for £60")) }
        assertTrue(texts(booking).containsAll(listOf("Payment", "Visa ending 4242", "Book for £60")))
        return booking
    }

    @Test
    fun declinedCardBooksNothingAndReleasesThePlace() {
        // No card outcome is set here, and the assertions expect the fresh backend's charge to be
        // declined.
        val booking = legacyBooking()
        booking.findViewById<View>(R.id.book_btn).performClick()
        AppRun.settle { "Your card was declined." in shown() }
        assertTrue(shown().containsAll(listOf("Payment declined", "Your card was declined.")))
        assertEquals(listOf<Long>(), bookedOn301())
        // The count is still 8 and nobody is booked, so the place held for the payment was given
        // back.
        assertEquals(8, places())
    }

    @Test
    fun bookCourseForMeAndFamily() {
        StubBackend.cardOutcome("PAY")
        // Course 302 at provider 103; its booking opens as a dialog, reached through
        // roots().first().
        val details = details(302, 103)
        click(details, "Book course")
        // Pilates Foundations has no terms or policy: the dialog opens on who is booking
        val rv = roots().first().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_recycler_view)
        Http.row(rv, "Holly Walker").performClick()
        // Selects the family profile and then the signed-in user, making two places.
        Http.row(rv, "Yourself").performClick()
        roots().first().findViewById<View>(R.id.action_button).performClick()
        // two places: the payment step asks for both
        AppRun.settle { shown().containsAll(listOf("Payment", "Visa ending 4242", "Book for £80")) }
        assertTrue(shown().containsAll(listOf("Payment", "Visa ending 4242", "Book for £80")))
        // a new card, used once, on the add-card page (the last)
        roots().first().findViewById<PaymentMethodPicker>(R.id.payment_method_picker).vPager.apply { currentItem = adapter!!.count - 1 }
        roots().first().findViewById<View>(R.id.book_btn).performClick()
        // The add-card request is started from the details activity, so its result must be
        // delivered back to that same activity.
        AppRun.settle { shadowOf(details).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(details).nextStartedActivityForResult
        val card = build(asked.intent) as CreateCardActivity
        // Unchecking the save box makes the card a one-off, so it is not added to the saved cards.
        card.findViewById<CheckBox>(R.id.add_payment_method_checkbox).isChecked = false
        card.findViewById<CardInputWidget>(R.id.card_widget).apply { setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123") }
        card.findViewById<View>(R.id.add_payment_card_button).performClick()
        AppRun.settle { card.isFinishing }
        // Forwards CreateCardActivity's own result code and result Intent to the details activity,
        // as the system would when the card screen closes.
        shadowOf(details).receiveResult(asked.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        AppRun.settle { "Confirmation" in shown() }
        assertTrue(shown().toString(), "Confirmation" in shown())
        // the backend holds a booking for each profile
        val booked = Http.call(Http.token("alice@example.com", "password1"), "GET", "v3/user/1/courses", accept = "application/vnd.talbebex.api+json; version=2")
        // Sorted, because the backend's order of bookings is not what the test is about; user 1 is
        // the signed-in user and 8 is the family profile.
        assertEquals(listOf(1L, 8L), com.google.gson.JsonParser.parseString(booked).asJsonArray.map { it.asJsonObject }
            .filter { it["course"].asJsonObject["id"].asLong == 302L }.map { it["userId"].asLong }.sorted())
    }

    @Test
    fun myCourseBookings() {
        // Holly (Alice's family profile) booked on Couch to 5k, paid by Alice's card
        StubBackend.cardOutcome("PAY")
        val t = Http.token("alice@example.com", "password1")
        // Creates a payment intent for 6000 minor units of GBP, which the booking detail later
        // shows as £60, and keeps its id for the booking call.
        val pi = Http.obj(Http.call(t, "POST", "v3/user/1/payments/payment-methods/stripe/intent/payment",
            """{"amount":6000,"currencyCode":"GBP","paymentMethodId":"pm_stub_alice_visa","providerId":101,"objectId":301,"objectType":"course"}"""))["paymentIntentId"].asString
        // Books course 301 for profile 8 only, using the version-3 body that has a bookFor list.
        Http.call(t, "POST", "v3/provider/101/courses/301/book", """{"bookFor":[{"who":"subProfile","userId":8}],"paymentIntentId":"$pi"}""",
            "application/vnd.talbebex.api+json; version=3")
        val list = build(Intent(app, CourseBookingListActivity::class.java).apply(CourseBookingListActivity.args(1)))
        // The list first shows only the signed-in user's own bookings, so the family booking is
        // absent until the filter changes.
        assertTrue("Couch to 5k" !in texts(list))
        (list.findViewById<View>(R.id.topAppBar) as androidx.appcompat.widget.Toolbar).menu.performIdentifierAction(R.id.filter, 0)
        AppRun.settle(1000)
        roots().first().findViewById<View>(R.id.user_container).performClick()
        tap("Holly Walker")
        roots().first().findViewById<View>(R.id.button_apply).performClick()
        AppRun.settle { "Couch to 5k" in texts(list) }
        click(list, "Couch to 5k")
        val booking = next(list)
        // The detail screen loads asynchronously, so the wait targets the last line to appear
        // before all four texts are checked together.
        AppRun.settle { "Price paid: £60" in texts(booking) }
        assertTrue(texts(booking).containsAll(listOf("Course booking", "Couch to 5k", "Paid by stripe", "Price paid: £60")))
    }
}
