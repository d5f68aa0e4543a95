/*
 * Tests the Room database built by DataModule, writing events, statuses, bookings and profiles
 * through the DAOs and reading them back through flows and observables, and checks how an API
 * error is mapped. The stub backend starts once for the class through AppRun.startBackend, which
 * also restarts RxJava's schedulers; each test gets its own database and closes it afterwards.
 */
package com.talbebex.android.data.db

import com.talbebex.android.App
import com.talbebex.android.AppRun
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.base.di.module.DataModule
import com.talbebex.android.data.api.request.LoginRequest
import com.talbebex.android.domain.exceptions.ApiMessageException
import com.talbebex.android.domain.mappers.ErrorMapperImpl
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserSubProfileModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import talbebex.stub.StubBackend
import java.util.Date

/** The Room database as DataModule builds it, and ApiHelperImpl's errors against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    companion object {
        /**
         * Started before any test runs, so the App built for each test sends its API calls to the
         * stub backend.
         */
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /**
     * JUnit makes a new instance for each test, so every test builds its own database, which is
     * closed after that test.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val db = DataModule().provideDatabase(app)

    @After fun close() = db.close()

    /**
     * start is in seconds: the model's date is start * 1000 milliseconds, so start 5000 reads back
     * as Date(5000_000), and the title is "Yoga " plus the id.
     */
    private fun event(id: Long, start: Long) = EventModel(id, 1, 0, 2, 1, 0, "About", true, "GBP", "£", 0,
        Date(start * 1000), null, "", 0, "", 12, 3, false, null, 0, "", 1, true, start + 3600, 0, false, null,
        0, 0, 0, 9, "", "en", 5, start, "", 800, null, null, EventModel.TICKET_PRICE_TYPE_FIXED, false,
        "Europe/London", "Yoga $id", 0, 0, 0, 0, null, false, true, false, null)

    /**
     * Every status reports 8 places booked and an encoded payment method list holding only stripe.
     */
    private fun status(eventId: Long) = EventStatusModel(eventId, 0, true, true, false, false, "", 1, 4, "", 8,
        EventStatusModel.ATTENDANCE_STATUS_ATTENDING, EncodedArray("[\"stripe\"]", Array<String>::class), 1,
        false, false, null, null, null)

    private fun booking(eventId: Long, customerId: Long, status: Int = EventBookingModel.BOOKING_STATUS_ATTENDING) =
        EventBookingModel(eventId, status, 100, false, false, true, customerId, EventBookingModel.CUSTOMER_TYPE_TALBEBEX,
            EventStatusModel.PAYMENT_STRIPE, 1, false)

    private fun profile(id: Long, parentStatus: String?) = UserProfileModel(id, 1, 0, 2, 1, 0, "Name$id", "Walker", "",
        "", "", "", "GB", 0, false, false, null, parentStatus)

    @Test
    fun eventWithStatusAndBookingRoundTrip() = runBlocking {
        db.eventDao.insertSuspend(event(1, 5000))
        db.eventStatusDao.insertSuspend(status(1))
        db.eventBookingDao.insertSuspend(booking(1, 7))

        // Only event 1 exists, so single() fails unless the missing id 2 is simply left out of the
        // result.
        val stored = db.eventDao.observeEventsById(listOf(1, 2)).blockingFirst().single()
        assertEquals("Yoga 1", stored.eventItemModel.title)
        assertEquals(Date(5000_000), stored.eventItemModel.bookingsOpenAt)
        assertEquals(8, stored.eventStatus!!.totalPlacesBooked)
        assertTrue(stored.eventStatus!!.hasPaymentMethod(EventStatusModel.PAYMENT_STRIPE))
        val savedBooking = db.eventBookingDao.getEventBookingFlow(1, 7).first()!!
        assertEquals(EventBookingModel.BOOKING_STATUS_ATTENDING, savedBooking.bookingStatus)
        assertTrue(savedBooking.customerPaid)
    }

    @Test
    fun bookedEventsJoinKeepsOnlyTheUsersAttendingBookingsInTheWindow() = runBlocking {
        // Events 1 to 3 start at 5000, inside the 4000 to 8000 window; event 4 starts at 9000,
        // outside it.
        for (id in 1L..4L) {
            db.eventDao.insertSuspend(event(id, if (id == 4L) 9000 else 5000))
            db.eventStatusDao.insertSuspend(status(id))
        }
        // Only booking 1 passes every filter: booking 2 is not attending, booking 3 belongs to
        // customer 8 and event 4 lies outside the window.
        db.eventBookingDao.insertSuspend(booking(1, 7))
        db.eventBookingDao.insertSuspend(booking(2, 7, EventBookingModel.BOOKING_STATUS_NOT_ATTENDING))
        db.eventBookingDao.insertSuspend(booking(3, 8))
        db.eventBookingDao.insertSuspend(booking(4, 7))

        // Customer ids, then the window start and end, then three filters left null.
        val booked = db.eventDao.observeUserBookedEvents(listOf(7), 4000, 8000, null, null, null).blockingFirst()
        assertEquals(listOf(1L), booked.map { it.eventItemModel.id })
    }

    @Test
    fun profileWithSubProfilesRoundTrip() = runBlocking {
        db.userProfileDao.insertSuspend(profile(1, null))
        db.userProfileDao.insertSuspend(profile(8, UserProfileModel.ParentStatus.Active.value))
        // Profile 9 is archived, so only profile 8 should come back for the active status.
        db.userProfileDao.insertSuspend(profile(9, UserProfileModel.ParentStatus.Archived.value))
        db.userSubProfileDao.insertSuspend(UserSubProfileModel(1, 8))
        db.userSubProfileDao.insertSuspend(UserSubProfileModel(1, 9))

        // Compares the whole stored model with a freshly built one.
        assertEquals(profile(1, null), db.userProfileDao.getUserProfileFlow(1).first())
        val active = db.userSubProfileDao.getUserSubProfiles(1, UserProfileModel.ParentStatus.Active.value).first()
        // The test expects ParentStatus.Active to be stored as the string "active".
        assertEquals(listOf(profile(8, "active")), active)
    }

    @Test
    fun apiErrorResponseBecomesTheServersMessage() {
        // The wrong password must fail: a success is turned into an exception and an error is
        // returned as the value, so the cast below fails if sign-in went through.
        val error = App.appComponent.apiHelper.authenticate(LoginRequest("password", "alice@example.com", "wrong"))
            .map<Throwable> { IllegalStateException("signed in") }.onErrorReturn { it }.blockingGet()
        assertEquals(401, (error as HttpException).code())

        // The server's error body gives the title and message of the ApiMessageException.
        val mapped = ErrorMapperImpl(app, Gson()).handleError(error, true) as ApiMessageException
        assertEquals("Sign in failed", mapped.title)
        assertEquals("The email address or password is not right.", mapped.message)
    }
}
