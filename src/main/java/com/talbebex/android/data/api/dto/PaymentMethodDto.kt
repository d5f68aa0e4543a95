/*
 * Describes a payment option: a membership purchase, a credit count or status text, each nullable.
 */
package com.talbebex.android.data.api.dto

data class PaymentMethodDto(
    val membershipPurchase: PackageMembershipPurchaseDto?,
    val availableCredits: Int?,
    val statusText: String?,
)
