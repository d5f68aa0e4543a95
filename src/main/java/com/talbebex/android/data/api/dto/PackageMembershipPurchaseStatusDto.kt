/*
 * Reports whether a membership can be purchased, with terms text, payment dates and payment
 * options, all nullable.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

data class PackageMembershipPurchaseStatusDto(
    val canPurchase: Boolean?,
    val purchaseTermsText: String?,
    val firstPaymentDate: Date?,
    val finalPaymentDate: Date?,
    val expiryDate: Date?,
    val paymentOptions: List<String>?,
)
