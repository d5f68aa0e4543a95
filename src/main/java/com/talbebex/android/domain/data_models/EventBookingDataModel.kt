/*
 * Wraps one booking record so three adapter lists can show it, and builds profile and event
 * streams from the data manager. The streams are created lazily, but the canCheckIn property is
 * initialized when the object is built, which creates the profile and event LiveData. canCheckIn
 * then feeds canCancel, so whether cancelling is offered follows whether check-in is.
 */
package com.talbebex.android.domain.data_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListAdapterItem
import com.talbebex.android.ui.screens.events.booking.manage.EventBookingManageAdapterItem
import com.talbebex.android.ui.screens.events.manage.EventManageAttandanceAdapterItem
import io.reactivex.Observable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class EventBookingDataModel(
    val eventBookingModel: EventBookingModel
) : DataModel, EventManageAttandanceAdapterItem, EventBookingManageAdapterItem,
    EventBookingListAdapterItem {

    /**
     * These copies are taken once, so later writes to them never change eventBookingModel.
     */
    var customerId = eventBookingModel.customerId
    var isPaid = eventBookingModel.customerPaid
    var isAttended = eventBookingModel.customerAttended
    var isCheckedIn = eventBookingModel.customerCheckedIn
    val eventId = eventBookingModel.eventId
    /**
     * Keyed by the model's customerId, not the mutable customerId property above.
     */
    val userProfile: Observable<Optional<UserProfileDataModel>> by lazy {
        dataManager().observeUserProfile(eventBookingModel.customerId)
    }
    val externalUser: Observable<Optional<ExternalUserDataModel>> by lazy {
        dataManager().observeExternalUser(eventBookingModel.customerId)
    }

    val userProfileLiveData: LiveData<UserProfileDataModel?> by lazy {
        // Reads customerId when first used; a missing profile is passed on as null here.
        dataManager().getUserProfileFlow(customerId).map {
            it?.let { UserProfileDataModel(it) }
        }.asLiveData()
    }

    val eventLiveData: LiveData<EventDataModel> by lazy {
        // Null events are dropped, so this stays empty until the event exists.
        dataManager().getEventFlow(eventId).filterNotNull().map {
            EventDataModel(it.eventItemModel, it.eventStatus)
        }.asLiveData()
    }
    /**
     * Emits only after both the event and a non-null profile have arrived. isCheckedIn and
     * bookingState are read at each recomputation, so a change to isCheckedIn shows only on the
     * next event or profile update. For example, the current user in state 1, not checked in and
     * inside the window, gives true.
     */
    val canCheckIn = combine(
        eventLiveData.asFlow(),
        userProfileLiveData.asFlow().filterNotNull()
    ) { eventLiveData, userProfileLiveData ->
        userProfileLiveData.isCurrentUser &&
                bookingState == 1 &&
                isCheckedIn.not() &&
                eventLiveData.inCheckInWindow
    }.asLiveData()

    // Cancelling is offered only while check-in isn't, for booking states 1 and 3
    val canCancel = canCheckIn.asFlow().map {
        // For example, state 3 with canCheckIn false gives true, and state 1 with canCheckIn true
        // gives false.
        it.not() && (bookingState == 1 ||
                bookingState == 3)
    }.asLiveData()

    // Customer type 2 marks an external user
    val isExternalUser: Boolean
        get() = eventBookingModel.customerType == 2

    /**
     * Read from the model on every call, not copied.
     */
    val bookingState: Int
        get() = eventBookingModel.bookingStatus

    override val typeEventManageAttandanceAdapterItem: Int
        get() = EventManageAttandanceAdapterItem.ITEM

    override val typeEventBookingManageAdapterItem: Int
        get() = EventBookingManageAdapterItem.ITEM

    override val typeEventBookingListAdapterItem: Int
        get() = EventBookingListAdapterItem.ITEM
}
