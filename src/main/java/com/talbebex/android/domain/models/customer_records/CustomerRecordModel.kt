/*
 * Holds one customer record as a Room entity row and builds it from a CustomerRecordDto. fromDto
 * merges a DTO with an optional existing model: the six shared object fields fall back to the
 * model's values and then to fixed defaults, while the customer fields are copied from the DTO as
 * they are. The nested consent object is stored in the same row through embedded columns prefixed
 * "participationConsent_". updateFromDto simply runs fromDto with the current instance as the
 * fallback.
 */
package com.talbebex.android.domain.models.customer_records

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.TalbebexObjectDto
import com.talbebex.android.domain.models.TalbebexObjectModel

/**
 * Room builds a separate index on each of customerId, customerType and providerId.
 */
@Entity(indices = [Index("customerId"), Index("customerType"), Index("providerId")])
class CustomerRecordModel(
    @PrimaryKey override val id: Long,
    override val created: Long,
    override val updated: Long,
    override val objectScope: Int,
    override val gcStatus: Int,
    override val visibility: Int,

    val customerId: Long,
    val customerType: Int,
    val providerId: Long,
    val emailAddress: String?,
    val telephone: String?,
    val dob: String?,
    val emergencyName: String?,
    val emergencyRelationship: String?,
    val emergencyTelephone: String?,
    val emergencyEmailAddress: String?,
    val participationExternalForm: Boolean,
    val participationQuestionnaire: Boolean,
    @Embedded(prefix = "participationConsent_") val participationConsent: CustomerRecordParticipationConsentModel?
) : TalbebexObjectModel {
    /**
     * Returns a new instance rather than changing this one, so callers must store the returned
     * model.
     */
    fun updateFromDto(dto: CustomerRecordDto, gson: Gson) = fromDto(dto, this, gson)

    /**
     * Always reports true, so a record is rebuilt from every DTO it is given.
     */
    override fun needToUpdate(dto: TalbebexObjectDto): Boolean = true

    companion object {
        const val CUSTOMER_TYPE_TALBEBEX: Int = 1
        const val CUSTOMER_TYPE_EXTERNAL: Int = 2

        /**
         * For created, updated, objectScope, gcStatus and visibility, the DTO value wins, then the
         * model's value, then the default. For example, a null dto.updated with model.updated of
         * 500 gives 500, and gives 0 when model is null. Visibility defaults to 3. A null customer
         * field or consent in the DTO overwrites the old value.
         */
        fun fromDto(dto: CustomerRecordDto, model: CustomerRecordModel?, gson: Gson): CustomerRecordModel =
            CustomerRecordModel(
                dto.id,
                dto.created ?: model?.created ?: 0L,
                dto.updated ?: model?.updated ?: 0L,
                dto.objectScope ?: model?.objectScope ?: 0,
                dto.gcStatus ?: model?.gcStatus ?: 0,
                dto.visibility ?: model?.visibility ?: 3,

                dto.customerId,
                dto.customerType,
                dto.providerId,
                dto.emailAddress,
                dto.telephone,
                dto.dob,
                dto.emergencyName,
                dto.emergencyRelationship,
                dto.emergencyTelephone,
                dto.emergencyEmailAddress,
                dto.participationExternalForm ?: false,
                dto.participationQuestionnaire ?: false,
                dto
                    .participationConsent
                    ?.run { CustomerRecordParticipationConsentModel.fromDto(this, gson) }
            )
    }
}
