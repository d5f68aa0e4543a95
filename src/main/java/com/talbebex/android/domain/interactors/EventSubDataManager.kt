/*
 * Declares the event data contract: single events, course, package, provider and user events by
 * date or month, bookings, waitlist, places, payment methods, status and check-in. Reads return
 * RxJava Observables or Kotlin Flows. Fetching or changing calls return Completable or are suspend
 * functions returning Unit, so they carry no data back, and their effect can only be seen through
 * a read method. An RxJava surface and a coroutine surface sit side by side, and several
 * operations exist in both forms, such as cancelPlaceReservation and
 * cancelPlaceReservationSuspend.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.UpdateEventBookingRequest
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.MonthEventsDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventFilterModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

interface EventSubDataManager {
    /**
     * Optional wraps the event so the stream can signal absence without emitting null, which
     * RxJava 2 Observables cannot emit.
     */
    fun observeEvent(id: Long): Observable<Optional<EventDataModel>>
    fun observeCourseEvents(courseId: Long): Observable<List<EventDataModel>>
    fun observePackageEvents(providerId: Long, packageId: Long, packageType: String): Observable<List<EventDataModel>>
    fun observePackageDateEvents(providerId: Long, packageId: Long, packageType: String, date: Calendar): Observable<List<EventDataModel>>
    /**
     * The month is given as a Calendar in monthFirstDay, and the result is one
     * MonthEventsDataModel for the whole month rather than a List.
     */
    fun observePackageMonthEvents(providerId: Long, packageId: Long, packageType: String, monthFirstDay: Calendar): Observable<MonthEventsDataModel>
    fun observeProviderDateEvents(providerId: Long, date: Calendar): Observable<List<EventDataModel>>
    fun observeProviderMonthEvents(providerId: Long, monthFirstDay: Calendar): Observable<MonthEventsDataModel>
    /**
     * eventFilter defaults to null, so callers may omit it. A default declared in an interface
     * applies to every implementation, and overriding functions may not redeclare it.
     */
    fun observeUserDateEvents(userId: Long, date: Calendar, eventFilter: EventFilterModel? = null): Observable<List<EventDataModel>>
    fun observeUserMonthEvents(userId: Long, monthFirstDay: Calendar, eventFilter: EventFilterModel? = null): Observable<MonthEventsDataModel>
    fun observeUserAttendingMonthEvents(userId: Long, monthFirstDay: Calendar): Observable<List<EventDataModel>>
    fun observeMyNextEvent(): Observable<Optional<EventDataModel>>
    /**
     * There are two observeEventBookings overloads: this one takes users and a Calendar range, and
     * the one further down takes one event and users. Overload choice rests on the argument types,
     * so the two parameter lists must stay distinct.
     */
    fun observeEventBookings(userIds: List<Long>, from: Calendar, to: Calendar): Observable<List<EventBookingDataModel>>
    fun observeAlternativeEvents(eventId: Long): Observable<List<EventDataModel>>
    fun observeConsolidatedEvents(eventId: Long): Observable<List<EventDataModel>>
    /**
     * imageId and imagePath both default to null, and the signature does not tie them together, so
     * either, both or neither may be passed.
     */
    fun createEvent(createEvent: CreateEventRequest, imageId: Long? = null, imagePath: String? = null): Completable
    fun updateEventBooking(eventId: Long, attendingType: Int, attendeeId: Long, body: UpdateEventBookingRequest): Completable
    fun shareEvent(eventId: Long, sharedTo: List<Long>): Completable
    fun observeEventBookings(eventId: Long, userIds: List<Long>): Observable<List<EventBookingDataModel>>
    /**
     * Unlike the Completable mutators, this returns a Single carrying
     * EventBookingSuccessDataModel, so the booking result reaches the caller directly.
     */
    fun bookEvent(eventId: Long, eventBooking: MakeEventBookingRequest): Single<EventBookingSuccessDataModel>
    fun observeEventAvailablePaymentMethods(eventBookingId: Long, placesToBook: Int): Observable<List<PaymentMethodDataModel>>
    fun observeEventAttendees(id: Long): Observable<List<EventBookingDataModel>>
    fun addToWaitlist(eventId: Long): Completable
    fun removeForWaitlist(eventId: Long): Completable
    fun loadEventImageUrl(eventId: Long, imageId: String): Single<String>
    fun requestEvent(id: Long): Completable
    /**
     * from and to default to null, so a caller may pass either bound alone by name.
     */
    fun requestPackageEvents(providerId: Long, packageId: Long, packageType: String, from: Calendar? = null, to: Calendar? = null): Completable
    fun requestPackageMonthEvents(providerId: Long, packageId: Long, packageType: String, monthFirstDay: Calendar): Completable
    fun requestGymMonthEvents(providerId: Long, monthFirstDay: Calendar): Completable
    fun requestUserMonthEvents(userId: Long, monthFirstDay: Calendar): Completable
    fun requestUserAttendingMonthEvents(userId: Long, monthFirstDay: Calendar): Completable
    fun requestEventBookingsRx(userId: Long, from: Calendar? = null, to: Calendar? = null): Completable
    fun requestAlternativeEvents(eventId: Long): Completable
    fun requestEventAttendees(id: Long): Completable
    fun onEventCheckIn(id: Long): Completable
    fun cancelEvent(id: Long): Completable
    fun cancelPlaceReservation(eventId: Long): Completable
    fun reservePlace(eventId: Long, placesToReserve: Int): Completable
    /**
     * With placesToBook = 1 and includesSubProfile = false as defaults, a call with only eventId
     * asks for one place without a sub-profile.
     */
    fun requestEventAvailablePaymentMethods(eventId: Long, placesToBook: Int = 1, includesSubProfile: Boolean = false): Completable
    fun requestEventStatus(eventId: Long): Completable
    fun updateUserStatus(eventId: Long, attendees: List<EventBookingDataModel>): Completable
    fun cancelEventBooking(bookingId: Long): Completable
    /**
     * Returns Unit, so a failure can reach the calling coroutine only as a thrown exception.
     */
    suspend fun requestGymMonthEventsSuspend(providerId: Long, monthFirstDay: Calendar)

    /**
     * Flow reads return EventBookingModel, while the Rx methods return EventBookingDataModel, so
     * the two surfaces hand out different booking types.
     */
    fun getUserEventBookingsFlow(userId: Long, from: Calendar, to: Calendar): Flow<List<EventBookingModel>>
    fun getEventBookingsFlow(eventId: Long, attendeesIds: List<Long>): Flow<List<EventBookingModel>>
    fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel>>
    /**
     * The element type is nullable, so collectors must handle a null EventBookingModel.
     */
    fun getEventBookingFlow(eventId: Long, attendeeId: Long): Flow<EventBookingModel?>
    /**
     * Overloaded with the one-argument requestEventStatusSuspend below. getEventStatusFlow takes
     * both ids, matching this form.
     */
    suspend fun requestEventStatusSuspend(eventId: Long, attendeeId: Long)
    fun getEventStatusFlow(eventId: Long, attendeeId: Long): Flow<EventStatusModel?>
    suspend fun cancelPlaceReservationSuspend(eventId: Long)
    suspend fun joinWaitList(eventId: Long)
    suspend fun reservePlaceSuspend(eventId: Long, placesToReserve: Int)
    /**
     * Overloads the Rx bookEvent and is chosen by its MakeEventBookingRequestV2 argument. The
     * nullable result must be checked by the caller.
     */
    suspend fun bookEvent(eventId: Long, eventBooking: MakeEventBookingRequestV2): EventBookingSuccessDataModel?
    suspend fun requestEventBookings(userId: Long, from: Calendar? = null, to: Calendar? = null)
    suspend fun cancelEventBookingSuspend(eventId: Long, attendingCustomerId: Long)
    fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel>
    fun getConsolidatedEventsFlow(eventId: Long): Flow<List<EventWithStatusItemModel>>
    suspend fun requestEventStatusSuspend(eventId: Long)
    suspend fun checkInEventSuspend(eventId: Long, id: Long)
    fun getProviderDateEventsFlow(providerId: Long, calendar: Calendar, size: Int): Flow<List<EventWithStatusItemModel>>
}
