/*
 * Room entity for one event row, keyed by id, carrying the shared object fields required by
 * TalbebexObjectModel plus the event's booking, pricing, timing and descriptive data. The
 * companion holds the integer and string codes that some of these fields are compared against.
 * isCanceled is the only derived value and reads eventStatus directly.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
class EventModel(
    @PrimaryKey override val id: Long,
    override val created: Long,
    override val gcStatus: Int,
    override val objectScope: Int,
    override val updated: Long,
    override val visibility: Int,
    val about: String,
    val allowPayOnDoor: Boolean,
    val billingCurrency: String,
    val billingCurrencySymbol: String,
    val bookingCap: Int,
    val bookingsOpenAt: Date?,
    val bookingsCloseAt: Date?,
    val cancellationPolicy: String,
    val cancellationPolicyDetailId: Long,
    val cacpacityText: String,
    val capacity: Int,
    val categoryId: Long,
    val consolidateRecurringSeries: Boolean,
    val consolidationHash: String?,
    val courseId: Long,
    val defaultPicture: String,
    val dificulty: Int,
    val displayEndTime: Boolean,
    val endTimestamp: Long,
    val eventStatus: Int,
    val recurringSeries: Boolean,
    val recurringSeriesId: Long?,
    val eventSubType: Int,
    val eventType: Int,
    val gender: Int,
    val hostId: Long,
    val joiningInstructions: String,
    val locale: String,
    val providerId: Long,
    val startTimestamp: Long,
    val suitabilityText: String,
    val ticketPrice: Long,
    val ticketPriceMax: Long?,
    val ticketPriceMin: Long?,
    val ticketPriceType: String = TICKET_PRICE_TYPE_FIXED,
    val showSuggestedTicketPrice: Boolean = false,
    val timezone: String,
    val title: String,
    val windowSessionGap: Int,
    val windowSessionLength: Int,
    val windowStep: Int,
    val windowTravelTime: Int,
    val externalBookingUrl: String?,
    val availableOnline: Boolean,
    val hasPhysicalLocation: Boolean,
    val allowLegacyMultiBook: Boolean,
    val typeClassification: String?,
) : TalbebexObjectModel {

    // Only an exact match on STATUS_CANCELED counts, so STATUS_NORMAL or any unlisted code reads
    // as not canceled.
    val isCanceled get() = eventStatus == STATUS_CANCELED

    companion object {
        /**
         * Difficulty codes, where 0 means everyone and the levels rise from 1 to 3.
         */
        const val DIFFICULT_BEGINNER = 1
        const val DIFFICULT_INTERMEDIATE = 2
        const val DIFFICULT_ADVANCED = 3
        const val DIFFICULT_EVERYONE = 0

        /**
         * Gender codes, with 0 meaning mixed.
         */
        const val GENDER_MIXED = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2

        /**
         * Sub-type codes, where 0 is normal and 1 is a private appointment.
         */
        const val SUB_TYPE_NORMAL = 0
        const val SUB_TYPE_PRIVATE_APPOINTMENT = 1

        const val STATUS_NORMAL = 0
        const val STATUS_CANCELED = 1

        /**
         * Event type codes, where 0 is a normal event.
         */
        const val TYPE_NORMAL_EVENT = 0
        const val TYPE_121_EVENT = 1

        /**
         * FIXED is also the constructor default for ticketPriceType, so rows built without a price
         * type count as fixed price.
         */
        const val TICKET_PRICE_TYPE_FIXED = "fixed"
        const val TICKET_PRICE_TYPE_PAY_WHAT_YOU_WANT = "payWhatYouWant"
    }

}
