/*
 * Holds one package membership purchase: its billing status, installment counts, billing and
 * expiry dates, and optional lists of payment records and billing periods, plus the common object
 * fields required by TalbebexObjectDto.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

/**
 * The first five properties override TalbebexObjectDto members; membershipId, providerId, userId,
 * status and billingStatus are non-null, while the embedded membership and both lists may be null.
 */
data class PackageMembershipPurchaseDto(
    override val id: Long,
    override val created: Long?,
    override val updated: Long?,
    override val gcStatus: Int?,
    override val objectScope: Int?,
    val arrearsAmount: Long?,
    val billingStatus: String,
    val discountCode: String?,
    val discountCodeId: Long?,
    val displayPurchaseMethod: String?,
    val expiresAt: Date?,
    val expiredAt: Date?,
    val expiryDuration: String?,
    val numberOfInstallments: Int?,
    val installmentsPaid: Int?,
    val installmentsInArrears: Int?,
    val membershipId: Long,
    val membership: PackageMembershipDto?, // Embed the membership details
    val providerId: Long,
    val purchaseMethod: String?,
    val purchasedOn: Date?,
    val initialBillingAt: Date?,
    val nextBillingAt: Date?,
    val finalBillingAt: Date?,
    val status: Int,
    val userId: Long,

    val paymentRecords: List<PackageMembershipPaymentRecordDto>?,
    val billingPeriods: List<PackageMembershipBillingPeriodDto>?

) : TalbebexObjectDto
