package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * Payment record for a membership package.
 */
data class PackageMembershipPaymentRecordDto(
    override val id: Long,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    /** Amount paid. */
    val cost: Long?,
    /** When the payment was made. */
    val date: Date,
    val refundedAt: Date?,
    val refundedBy: Long?,
    val refundedMethod: String?,
    val paymentMethod: String?,
    val paymentMethodRecordId: Long?,
) : TalbebexObjectDto
