package com.talbebex.android.domain.data_models

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.images.EventImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.types.TimeZoneDisplayType
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.format
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.helpers.ifNullSetZero
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.ui.screens.events.booking.list.legacy.EventBookingListAdapterItem
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotAdapterItem
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsAdapterItem
import com.talbebex.android.ui.screens.events.list.EventListAdapterItem
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem
import com.talbebex.android.ui.screens.search.SearchAdapterItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import `j$`.util.DesugarTimeZone
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

open class EventDataModel(
    private val eventModel: EventModel,
    private val eventStatusModel: EventStatusModel?,
) : DataModel, CalendarEventsAdapterItem,
    PackageDetailsAdapterItem, SearchAdapterItem,
    EventListAdapterItem, EventBookingListAdapterItem, EventBookingTimeSlotAdapterItem,
    EventTimeSlotSelectAdapterItem {
    
    override val typeCalendarEventsAdapterItem: Int = CalendarEventsAdapterItem.TYPE_EVENT
    override val typeSearchAdapterItem: Int = SearchAdapterItem.EVENT
    override val typePackageDetailsAdapterItem: Int = PackageDetailsAdapterItem.EVENT
    override val typeEventListAdapterItem: Int = EventListAdapterItem.EVENT
    override val typeEventBookingListAdapter: Int = EventBookingListAdapterItem.EVENT
    override val typeEventBookingTimeSlotAdapter: Int = EventBookingTimeSlotAdapterItem.ITEM
    override val typeEventTimeSlotSelectAdapterItem: Int = EventTimeSlotSelectAdapterItem.ITEM
    
    val image: Image by lazy { EventImage(id, pictureId, categoryId) }
    val isCurrentUserHostOfEvent = hostId == dataManager().currentLoginUserId
    val id
        get() = eventModel.id
    val title
        get() = eventModel.title
    val hostId
        get() = eventModel.hostId
    
    val categoryId
        get() = eventModel.categoryId
    
    val providerId
        get() = eventModel.providerId
    
    val eventType
        get() = eventModel.eventType
    
    val eventSubType
        get() = eventModel.eventSubType
    
    val bookingCap
        get() = eventModel.bookingCap
    
    val capacity
        get() = eventModel.capacity
    
    val ticketPrice
        get() = eventModel.ticketPrice
    
    val ticketPriceMax
        get() = eventModel.ticketPriceMax
    
    val ticketPriceMin
        get() = eventModel.ticketPriceMin
    
    val ticketPriceType
        get() = eventModel.ticketPriceType
    
    val showSuggestedTicketPrice
        get() = eventModel.showSuggestedTicketPrice
    
    val joiningInstructions
        get() = eventModel.joiningInstructions
    
    val cancellationPolicyDetailId
        get() = eventModel.cancellationPolicyDetailId
    
    val cancellationPolicy
        get() = eventModel.cancellationPolicy
    
    val about
        get() = eventModel.about
    
    val pictureId
        get() = eventModel.defaultPicture
    
    val gender
        get() = eventModel.gender
    
    val visibility
        get() = eventModel.visibility
    
    val windowSessionLength
        get() = eventModel.windowSessionLength
    
    val windowSessionGap
        get() = eventModel.windowSessionGap
    
    val recurringSeries
        get() = eventModel.recurringSeries
    
    val dificulty
        get() = eventModel.dificulty
    
    val windowTravelTime
        get() = eventModel.windowTravelTime
    
    val billingCurrency
        get() = eventModel.billingCurrency
    
    val billingCurrencySymbol
        get() = eventModel.billingCurrencySymbol
    
    val externalBookingUrl
        get() = eventModel.externalBookingUrl
    
    val suitabilityText
        get() = eventModel.suitabilityText
    
    val eventStatus
        get() = EventStatusDataModel(eventStatusModel)
    
    val startDateTime: Calendar
        get() = DateUtils.createFrom(
            eventModel.startTimestamp * 1000,
            DesugarTimeZone.getTimeZone("UTC")
        )
    
    val endDateTime: Calendar
        get() = DateUtils.createFrom(
            eventModel.endTimestamp * 1000,
            DesugarTimeZone.getTimeZone("UTC")
        )
    
    val providerProfile
        get() = dataManager()
            .observeProviderProfile(eventModel.providerId)
    
    val hostProfile
        get() = dataManager()
            .observeUserProfile(eventModel.hostId)
    
    val category: Observable<Optional<InterestDataModel>>
        get() = dataManager().observableInterest(eventModel.categoryId)
    
    val course
        get() = dataManager().observeCourse(eventModel.courseId)
    
    open val location
        get() = dataManager().observeLocation(
            id,
            LocationModel.TYPE_EVENT
        )
    
    val timezone: TimeZone
        get() = DesugarTimeZone.getTimeZone(eventModel.timezone)
    
    val locale: Locale
        get() = Locale(eventModel.locale)
    
    val isCanceled
        get() = eventModel.eventStatus == EventModel.STATUS_CANCELED
    
    val isFinished
        get() = endDateTime.timeInMillis < Calendar.getInstance().timeInMillis
    
    val isOneToOneEvent
        get() = eventType == EventModel.TYPE_121_EVENT
    
    val maxPlacesAvailableToBook
        get() = eventStatus.countMaxAvailablePlaces(bookingCap)
    
    val canMultiBook
        get() = maxPlacesAvailableToBook.ifNullSetZero() > 1
    
    val isPayWhatYouWant
        get() = ticketPriceType == "payWhatYouWant"
    
    val consolidateRecurringSeries
        get() = eventModel.consolidateRecurringSeries
    
    val originConsolidationHash
        get() = eventModel.consolidationHash
    
    val consolidationHash
        get() = if (originConsolidationHash != null) "${eventModel.recurringSeriesId}-${originConsolidationHash}" else null
    
    val showConsolidated
        get() = consolidateRecurringSeries && consolidationHash != null && !isCurrentUserHostOfEvent && !eventStatus.isAttending
    
    val allowLegacyMultiBook
        get() = eventModel.allowLegacyMultiBook
    
    val paymentRequired: Boolean?
        get() = eventStatus.paymentOptions?.list?.isNotEmpty()
    
    fun getCostFormatted(amount: Long, multiply: Int = 1): String {
        return billingCurrencySymbol + PriceFormatUtils.format(amount * multiply)
    }
    
    fun getCostFormatted(multiply: Int = 1): String {
        return getCostFormatted(eventModel.ticketPrice, multiply)
    }
    
    fun getTicketPriceDisplay(): String {
        return if (isPayWhatYouWant) {
            application.getString(R.string.event_pay_what_you_want)
        } else {
            getCostFormatted()
        }
    }
    
    val showPrice: Boolean get() {
        if (ticketPrice <= 0 &&
            eventStatusModel?.canBook.ifNullSetFalse().not() &&
            eventStatusModel?.externalBookingAvailable.ifNullSetFalse().not() &&
            eventStatusModel?.waitListAvailable.ifNullSetFalse().not() &&
            bookingsOpenDate == null
        ) {
            return false
        }
        return true
    }
    
    val availableOnline
        get() = eventModel.availableOnline
    
    val onlineUrl: Uri?
        get() = eventStatusModel?.onlineUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
    
    val onlineUrlLoginText
        get() = eventStatusModel?.onlineUrlLoginText
    
    val bookingsOpenDate: Calendar?
        get() {
            val openAt = eventModel.bookingsOpenAt
            return if (openAt != null) DateUtils.createFrom(openAt) else null
        }
    
    val showBookingsOpenDate
        get() = bookingsOpenDate?.let {
            it > Calendar.getInstance()
        } ?: false
    
    fun getBookingsOpenDateDisplay(context: Context, timeZoneDisplayType: TimeZoneDisplayType): String? {
        return bookingsOpenDate?.let {
            context.getString(R.string.event_booking_opens,
                "${
                    it.regionalFormat(
                        locale = locale,
                        timeZone = timezone,
                        context = context
                    )
                } " +
                        "${
                            it.regionalFormat(
                                pattern = App.PHONE_TIME_FORMAT,
                                locale = locale,
                                timeZone = timezone,
                                context = context,
                                timeZoneDisplayType = timeZoneDisplayType
                            )
                        }"
            )
        }
    }
    
    fun getBookingsOpenDateDisplayObservable(context: Context): Observable<String> {
        return providerProfile.filterOutOptional()
            .map {
                getBookingsOpenDateDisplay(context, it.timezoneDisplayType).orEmpty()
            }
    }
    
    val bookingAvailable: Boolean
        get() {
            return eventStatus.canBook.ifNullSetFalse() ||
                    eventStatus.waitListAvailable.ifNullSetFalse() ||
                    eventStatus.externalBookingAvailable.ifNullSetFalse()
        }
    
    // Check-in is open from five minutes before the start until five minutes after the end
    val inCheckInWindow
        get() = run {
            val timeNow = Calendar.getInstance().timeInMillis
            timeNow > (startDateTime.timeInMillis - 300000L) && timeNow < (endDateTime.timeInMillis + 300000L)
        }
    
    fun getTimeDisplayObservable(
        context: Context,
        showAppointmentSessionLength: Boolean = true
    ): Observable<String> = Observable.combineLatest(
        providerProfile.filterOutOptional(),
        displayEndTimeObservable,
        BiFunction<ProviderProfileDataModel, Boolean, String> { providerProfile, displayEndTime ->
            getTimeDisplay(context, providerProfile.timezoneDisplayType, displayEndTime)
        })
    
    fun getTimeDisplay(
        context: Context,
        timeZoneDisplayType: TimeZoneDisplayType,
        displayEndTime: Boolean = true
    ): String {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            startDateTime.regionalFormat(
                pattern = App.PHONE_TIME_FORMAT,
                locale = locale,
                timeZone = timezone,
                context = context
            )
        )
        val endTime = endDateTime.regionalFormat(
            pattern = App.PHONE_TIME_FORMAT,
            locale = locale,
            timeZone = timezone,
            context = context
        )
        val timeSlotTimeDisplay = if (displayEndTime) "$spannableStringBuilder - $endTime" else spannableStringBuilder
        val timeZoneDisplay = timezone.format(timeZoneDisplayType, locale)
        return "$timeSlotTimeDisplay${if (timeZoneDisplay.isNotEmpty()) ", $timeZoneDisplay" else ""}"
    }
    
    val displayEndTimeObservable: Observable<Boolean>
        get() = dataManager().observeFeatureFlagEnabled(FeatureFlag.EVENTS_OPTIONAL_END_TIME_DISPLAY)
            .map {
                if (it) {
                    eventModel.displayEndTime
                } else {
                    true
                }
            }
}
