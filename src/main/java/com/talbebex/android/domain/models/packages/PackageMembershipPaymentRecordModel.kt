/*
 * Room entity for a single charge made against a membership purchase, linked to it through
 * packagePurchaseId. Refund and payment method columns are nullable. Room can store the Date
 * fields only if a Date type converter is registered on the database.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel

import java.util.Date

/**
 * The packagePurchaseId index serves lookups of all payments for one purchase. The date index
 * serves ordering or range queries over payment dates.
 */
@Entity(indices = [Index("packagePurchaseId"), Index("date")])
class PackageMembershipPaymentRecordModel(
    @PrimaryKey override val id: Long,

    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,

    val packagePurchaseId: Long,
    val actualCharge: Long,

    val date: Date,

    val refundedAt: Date?,
    val refundedBy: Long?,
    val refundedMethod: String?,

    val paymentMethod: String?,
    val paymentMethodRecordId: Long?

) : TalbebexObjectModel
