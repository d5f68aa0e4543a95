/*
 * Turns event, per-user event status and booking DTOs from the API into domain models, and merges
 * partial DTO updates into models already held. Fresh mapping replaces each absent field with a
 * fixed default. The two updateOldValue overloads instead keep the old model's value wherever the
 * incoming field is null, so a partial response does not wipe cached data. The only state is the
 * injected Gson, used to encode payment options into an EncodedArray and handed on to
 * participation consent conversion, so the methods can be called in any order.
 */
package com.talbebex.android.domain.mappers

import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentModel

/**
 * The Gson held here is the one every encoding step in this class uses: payment option lists in
 * both status paths and participation consent conversion through
 * mapToEventStatusParticipationConsent.
 */
class EventMapper(val gson: Gson) {

    /**
     * Copies id as it is and gives every other nullable field a default. Most defaults are 0, 0L,
     * an empty string or false, but visibility falls back to 3, eventStatus to 1, displayEndTime
     * to true and ticketPriceType to "fixed". Nested cancellationPolicyDetail and course objects
     * shrink to their ids, 0L when absent. bookingsOpenAt, bookingsCloseAt, consolidationHash,
     * recurringSeriesId, ticketPriceMin/Max, externalBookingUrl and typeClassification pass
     * through and may stay null.
     */
    fun mapToEventModel(eventDto: EventDto): EventModel =
        EventModel(
            id = eventDto.id,
            created = eventDto.created ?: 0L,
            gcStatus = eventDto.gcStatus ?: 0,
            objectScope = eventDto.objectScope ?: 0,
            updated = eventDto.updated ?: 0L,
            visibility = eventDto.visibility ?: 3,
            about = eventDto.about ?: "",
            allowPayOnDoor = eventDto.allowPayOnDoor ?: false,
            billingCurrency = eventDto.billingCurrency ?: "",
            billingCurrencySymbol = eventDto.billingCurrencySymbol ?: "",
            bookingCap = eventDto.bookingCap ?: 0,
            bookingsOpenAt = eventDto.bookingsOpenAt,
            bookingsCloseAt = eventDto.bookingsCloseAt,
            cancellationPolicy = eventDto.cancellationPolicy ?: "",
            cancellationPolicyDetailId = eventDto.cancellationPolicyDetail?.id ?: 0L,
            cacpacityText = eventDto.cacpacityText ?: "",
            capacity = eventDto.capacity ?: 0,
            categoryId = eventDto.categoryId ?: 0L,
            consolidateRecurringSeries = eventDto.consolidateRecurringSeries ?: false,
            consolidationHash = eventDto.consolidationHash,
            courseId = eventDto.course?.id ?: 0L,
            defaultPicture = eventDto.defaultPicture ?: "",
            dificulty = eventDto.dificulty ?: 0,
            displayEndTime = eventDto.displayEndTime ?: true,
            endTimestamp = eventDto.endTimestamp ?: 0L,
            eventStatus = eventDto.eventStatus ?: 1,
            recurringSeries = eventDto.recurringSeries ?: false,
            recurringSeriesId = eventDto.recurringSeriesId,
            eventSubType = eventDto.eventSubType ?: 0,
            eventType = eventDto.eventType ?: 0,
            gender = eventDto.gender ?: 0,
            hostId = eventDto.hostId ?: 0L,
            joiningInstructions = eventDto.joiningInstructions ?: "",
            locale = eventDto.locale ?: "",
            providerId = eventDto.providerId ?: 0L,
            startTimestamp = eventDto.startTimestamp ?: 0L,
            suitabilityText = eventDto.suitabilityText ?: "",
            ticketPrice = eventDto.ticketPrice ?: 0L,
            ticketPriceMax = eventDto.ticketPriceMax,
            ticketPriceMin = eventDto.ticketPriceMin,
            ticketPriceType = eventDto.ticketPriceType ?: "fixed",
            showSuggestedTicketPrice = eventDto.showSuggestedTicketPrice ?: false,
            timezone = eventDto.timezone ?: "",
            title = eventDto.title ?: "",
            windowSessionGap = eventDto.windowSessionGap ?: 0,
            windowSessionLength = eventDto.windowSessionLength ?: 0,
            windowStep = eventDto.windowStep ?: 0,
            windowTravelTime = eventDto.windowTravelTime ?: 0,
            externalBookingUrl = eventDto.externalBookingUrl,
            availableOnline = eventDto.availableOnline ?: false,
            hasPhysicalLocation = eventDto.hasPhysicalLocation ?: false,
            allowLegacyMultiBook = eventDto.allowLegacyMultiBook ?: false,
            typeClassification = eventDto.typeClassification
        )

    /**
     * Merges a partial status response into the stored status. Each field takes the new value when
     * it is non-null and otherwise keeps the old one, so a response can't clear a field by sending
     * null. userId always comes from the argument, never from oldEventStatus, so a call that
     * leaves out userId sets it to 0L. For example, new canBook null with old true gives true, and
     * new canBook false gives false.
     */
    fun updateOldValue(
        newEventStatus: EventItemStatusDto,
        oldEventStatus: EventStatusModel,
        userId: Long = 0L,
    ): EventStatusModel {
        // statusText is the one field that does not fall back to the old model. A null in the
        // response gives "", so old "Full" plus new null yields an empty statusText.
        return EventStatusModel(
            eventId = newEventStatus.eventId ?: oldEventStatus.eventId,
            userId = userId,
            canBook = newEventStatus.canBook ?: oldEventStatus.canBook,
            canShare = newEventStatus.canShare ?: oldEventStatus.canShare,
            canCancel = newEventStatus.canCancel ?: oldEventStatus.canCancel,
            userCheckedIn = newEventStatus.userCheckedIn ?: oldEventStatus.userCheckedIn,
            capacityText = newEventStatus.capacityText ?: oldEventStatus.capacityText,
            eventUpdated = newEventStatus.eventUpdated ?: oldEventStatus.eventUpdated,
            placesAvailable = newEventStatus.placesAvailable ?: oldEventStatus.placesAvailable,
            statusText = newEventStatus.statusText ?: "",
            totalPlacesBooked = newEventStatus.totalPlacesBooked
                ?: oldEventStatus.totalPlacesBooked,
            userAttendanceStatus = newEventStatus.userAttendanceStatus
                ?: oldEventStatus.userAttendanceStatus,
            paymentOptions = newEventStatus.paymentOptions?.let {
                // Payment options are re-encoded only when the response has a list. A null list
                // keeps the old encoded array unchanged, while an empty list is non-null and so
                // replaces the old options with an empty encoding.
                EncodedArray.createEncodedArray(it, gson, Array<String>::class)
            } ?: oldEventStatus.paymentOptions,
            userPlacesBooked = newEventStatus.userPlacesBooked ?: oldEventStatus.userPlacesBooked,
            waitListAvailable = newEventStatus.waitListAvailable ?: oldEventStatus.waitListAvailable,
            externalBookingAvailable = newEventStatus.externalBookingAvailable
                ?: oldEventStatus.externalBookingAvailable,
            participationConsent = newEventStatus.participationConsent?.let {
                // Uses the same converter as mapToEventStatus, so merged and freshly mapped
                // statuses carry consent in the same form. A null consent in the response keeps
                // the old one.
                mapToEventStatusParticipationConsent(it)
            } ?: oldEventStatus.participationConsent,
            onlineUrl = newEventStatus.onlineUrl ?: oldEventStatus.onlineUrl,
            onlineUrlLoginText = newEventStatus.onlineUrlLoginText
                ?: oldEventStatus.onlineUrlLoginText,
        )
    }

    /**
     * Merges a partial event DTO into the cached event with the same rule: the new value when
     * non-null, otherwise the old one. id always comes from newEvent. Unlike mapToEventModel,
     * fields that are nullable in the model also fall back, so a null externalBookingUrl keeps the
     * old URL instead of clearing it. A missing course or cancellationPolicyDetail object keeps
     * the old courseId or cancellationPolicyDetailId rather than resetting it to 0L.
     */
    fun updateOldValue(newEvent: EventDto, oldEvent: EventModel): EventModel =
        EventModel(
            id = newEvent.id,
            created = newEvent.created ?: oldEvent.created,
            gcStatus = newEvent.gcStatus ?: oldEvent.gcStatus,
            objectScope = 0,
            updated = newEvent.updated ?: oldEvent.updated,
            visibility = newEvent.visibility ?: oldEvent.visibility,
            about = newEvent.about ?: oldEvent.about,
            allowPayOnDoor = newEvent.allowPayOnDoor ?: oldEvent.allowPayOnDoor,
            billingCurrency = newEvent.billingCurrency ?: oldEvent.billingCurrency,
            billingCurrencySymbol = newEvent.billingCurrencySymbol ?: oldEvent.billingCurrencySymbol,
            bookingCap = newEvent.bookingCap ?: oldEvent.bookingCap,
            bookingsOpenAt = newEvent.bookingsOpenAt ?: oldEvent.bookingsOpenAt,
            bookingsCloseAt = newEvent.bookingsCloseAt ?: oldEvent.bookingsCloseAt,
            cancellationPolicy = newEvent.cancellationPolicy ?: oldEvent.cancellationPolicy,
            cancellationPolicyDetailId = newEvent.cancellationPolicyDetail?.id
                ?: oldEvent.cancellationPolicyDetailId,
            cacpacityText = newEvent.cacpacityText ?: oldEvent.cacpacityText,
            capacity = newEvent.capacity ?: oldEvent.capacity,
            categoryId = newEvent.categoryId ?: oldEvent.categoryId,
            consolidateRecurringSeries = newEvent.consolidateRecurringSeries
                ?: oldEvent.consolidateRecurringSeries,
            consolidationHash = newEvent.consolidationHash ?: oldEvent.consolidationHash,
            courseId = newEvent.course?.id ?: oldEvent.courseId,
            defaultPicture = newEvent.defaultPicture ?: oldEvent.defaultPicture,
            dificulty = newEvent.dificulty ?: oldEvent.dificulty,
            displayEndTime = newEvent.displayEndTime ?: oldEvent.displayEndTime,
            endTimestamp = newEvent.endTimestamp ?: oldEvent.endTimestamp,
            eventStatus = newEvent.eventStatus ?: oldEvent.eventStatus,
            recurringSeries = newEvent.recurringSeries ?: oldEvent.recurringSeries,
            recurringSeriesId = newEvent.recurringSeriesId ?: oldEvent.recurringSeriesId,
            eventSubType = newEvent.eventSubType ?: oldEvent.eventSubType,
            eventType = newEvent.eventType ?: oldEvent.eventType,
            gender = newEvent.gender ?: oldEvent.gender,
            hostId = newEvent.hostId ?: oldEvent.hostId,
            joiningInstructions = newEvent.joiningInstructions ?: oldEvent.joiningInstructions,
            locale = newEvent.locale ?: oldEvent.locale,
            providerId = newEvent.providerId ?: oldEvent.providerId,
            startTimestamp = newEvent.startTimestamp ?: oldEvent.startTimestamp,
            suitabilityText = newEvent.suitabilityText ?: oldEvent.suitabilityText,
            ticketPrice = newEvent.ticketPrice ?: oldEvent.ticketPrice,
            ticketPriceMax = newEvent.ticketPriceMax ?: oldEvent.ticketPriceMax,
            ticketPriceMin = newEvent.ticketPriceMin ?: oldEvent.ticketPriceMin,
            ticketPriceType = newEvent.ticketPriceType ?: oldEvent.ticketPriceType,
            showSuggestedTicketPrice = newEvent.showSuggestedTicketPrice
                ?: oldEvent.showSuggestedTicketPrice,
            timezone = newEvent.timezone ?: oldEvent.timezone,
            title = newEvent.title ?: oldEvent.title,
            windowSessionGap = newEvent.windowSessionGap ?: oldEvent.windowSessionGap,
            windowSessionLength = newEvent.windowSessionLength ?: oldEvent.windowSessionLength,
            windowStep = newEvent.windowStep ?: oldEvent.windowStep,
            windowTravelTime = newEvent.windowTravelTime ?: oldEvent.windowTravelTime,
            externalBookingUrl = newEvent.externalBookingUrl ?: oldEvent.externalBookingUrl,
            availableOnline = newEvent.availableOnline ?: oldEvent.availableOnline,
            hasPhysicalLocation = newEvent.hasPhysicalLocation ?: oldEvent.hasPhysicalLocation,
            allowLegacyMultiBook = newEvent.allowLegacyMultiBook ?: oldEvent.allowLegacyMultiBook,
            typeClassification = newEvent.typeClassification ?: oldEvent.typeClassification
        )

    /**
     * Builds a status from scratch, with eventId taken from the parameter rather than from the
     * DTO. Absent flags become false, texts become "" and counts become 0, except placesAvailable,
     * which defaults to -1. paymentOptions is always encoded, from an empty list when the DTO has
     * none, so it is never null here. participationConsent, onlineUrl and onlineUrlLoginText stay
     * null when absent.
     */
    fun mapToEventStatus(
        eventId: Long,
        eventItemStatusDto: EventItemStatusDto,
        userId: Long = 0L,
    ): EventStatusModel =
        EventStatusModel(
            eventId = eventId,
            userId = userId,
            canBook = eventItemStatusDto.canBook ?: false,
            canShare = eventItemStatusDto.canShare ?: false,
            canCancel = eventItemStatusDto.canCancel ?: false,
            userCheckedIn = eventItemStatusDto.userCheckedIn ?: false,
            capacityText = eventItemStatusDto.capacityText ?: "",
            eventUpdated = eventItemStatusDto.eventUpdated ?: 0L,
            placesAvailable = eventItemStatusDto.placesAvailable ?: -1,
            statusText = eventItemStatusDto.statusText ?: "",
            totalPlacesBooked = eventItemStatusDto.totalPlacesBooked ?: 0,
            userAttendanceStatus = eventItemStatusDto.userAttendanceStatus ?: "",
            paymentOptions = EncodedArray.createEncodedArray(
                items = eventItemStatusDto.paymentOptions ?: listOf(),
                gson,
                Array<String>::class
            ),
            userPlacesBooked = eventItemStatusDto.userPlacesBooked ?: 0,
            waitListAvailable = eventItemStatusDto.waitListAvailable ?: false,
            externalBookingAvailable = eventItemStatusDto.externalBookingAvailable ?: false,
            participationConsent = eventItemStatusDto.participationConsent?.let {
                mapToEventStatusParticipationConsent(it)
            },
            onlineUrl = eventItemStatusDto.onlineUrl,
            onlineUrlLoginText = eventItemStatusDto.onlineUrlLoginText,
        )

    /**
     * eventId is force-unwrapped, so a booking DTO without an eventId throws a
     * NullPointerException instead of mapping with a default. Every other field is defaulted:
     * bookingStatus 0, customerType 2, the flags false and paymentMethod "".
     */
    fun mapToEventBookingModel(eventBookingDto: EventBookingDto): EventBookingModel =
        EventBookingModel(
            eventId = eventBookingDto.eventId!!,
            bookingStatus = eventBookingDto.bookingStatus ?: 0,
            bookingStatusTimestamp = eventBookingDto.bookingStatusTimestamp ?: 0L,
            customerAttended = eventBookingDto.customerAttended ?: false,
            customerCheckedIn = eventBookingDto.customerCheckedIn ?: false,
            customerPaid = eventBookingDto.customerPaid ?: false,
            customerId = eventBookingDto.customerId ?: 0,
            customerType = eventBookingDto.customerType ?: 2,
            paymentMethod = eventBookingDto.paymentMethod ?: "",
            placesBooked = eventBookingDto.placesBooked ?: 0,
            refunded = eventBookingDto.refunded ?: false
        )

    /**
     * Delegates to ParticipationConsentModel.fromDto with this mapper's Gson. Both status paths
     * call it, and only when the DTO's consent is non-null, so the DTO passed here is never null.
     */
    fun mapToEventStatusParticipationConsent(
        participationConsent: ParticipationConsentDto
    ): ParticipationConsentModel = ParticipationConsentModel.fromDto(participationConsent, gson)
}
