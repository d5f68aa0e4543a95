/*
 * Room entity storing one course, built from an API CourseDto. fromDto maps the DTO field by
 * field. The five shared object fields fall back to the previously stored model and then to fixed
 * defaults. Every course-specific field is copied from the DTO as it stands, so a null there
 * overwrites an older value. updateFromDto runs the same mapping with the current instance as the
 * previous model.
 */
package com.talbebex.android.domain.models.courses

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * Room builds a database index on each of these four columns.
 */
@Entity(indices = [Index("createdAt"), Index("providerId"), Index("status"), Index("cancelled")])
class CourseModel(
        @PrimaryKey override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val objectScope: Int,
        override val gcStatus: Int,
        override val visibility: Int,
        val billingCurrency: String?,
        val billingCurrencySymbol: String?,
        val cancelled: Boolean?,
        val colour: String,
        val defaultPictureId: String?,
        val description: String?,
        val endsAt: Date?,
        val eventCancellationPolicy: String?,
        val eventCount: Int?,
        val firstOnSaleAt: Date?,
        val name: String,
        val paymentOptions: EncodedArray<String>,
        val price: Long,
        val providerId: Long,
        val startsAt: Date?,
        val status: String?,
        val terms: String?,
        val suitabilityText: String?,

        @Embedded(prefix = "eventDetails_") val eventDetails: CourseEventDetailsModel?
) : TalbebexObjectModel {

    /**
     * Constant strings for payment options and course status; status itself is stored as the raw
     * DTO string without being checked against them.
     */
    companion object {
        const val PAYMENT_STRIPE = "stripe"
        const val PAYMENT_ON_DOOR = "onDoor"

        const val STATUS_ARCHIVED = "archived"
        const val STATUS_ACTIVE = "active"
        const val STATUS_DRAFT = "draft"

        fun fromDto(dto: CourseDto, previousModel: CourseModel?, gson: Gson): CourseModel {
            // Example for createdAt: a null DTO value keeps previousModel's date, and with no
            // previous model it becomes the current time; visibility falls back to 3 the same way.
            // A null payment option list is encoded as an empty String array, a null price becomes
            // 0, and event details are mapped with the same Gson only when present.
            return CourseModel(
                    id = dto.id,
                    createdAt = dto.createdAt ?: previousModel?.createdAt ?: Date(),
                    updatedAt = dto.updatedAt ?: previousModel?.updatedAt ?: Date(),
                    objectScope = dto.objectScope ?: previousModel?.objectScope ?: 0,
                    gcStatus = dto.gcStatus ?: previousModel?.gcStatus ?: 0,
                    visibility = dto.visibility ?: previousModel?.visibility ?: 3,

                    billingCurrency = dto.billingCurrency,
                    billingCurrencySymbol = dto.billingCurrencySymbol,
                    cancelled = dto.cancelled,
                    colour = dto.colour,
                    defaultPictureId = dto.defaultPictureId,
                    description = dto.description,
                    endsAt = dto.endsAt,
                    eventCancellationPolicy = dto.eventCancellationPolicy,
                    eventCount = dto.eventCount,
                    firstOnSaleAt = dto.firstOnSaleAt,
                    name = dto.name,
                    paymentOptions = EncodedArray.createEncodedArray(dto.paymentOptions ?: listOf(), gson, Array<String>::class),
                    price = dto.price ?: 0L,
                    providerId = dto.providerId,
                    startsAt = dto.startsAt,
                    status = dto.status,
                    terms = dto.terms,
                    suitabilityText = dto.suitabilityText,

                    eventDetails = dto.eventDetails?.let { CourseEventDetailsModel.fromDto(it, gson) }
            )
        }
    }

    /**
     * Returns a new model and leaves this one unchanged.
     */
    fun updateFromDto(dto: CourseDto, gson: Gson): CourseModel {
        return fromDto(dto, this, gson)
    }
}
