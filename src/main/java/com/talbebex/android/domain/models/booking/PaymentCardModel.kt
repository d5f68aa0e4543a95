package com.talbebex.android.domain.models.booking

/**
 * Expiry is kept as two plain integers, and nothing here checks their range.
 */
open class PaymentCardModel(
    val id: String,
    val description: String,
    val brand: String,
    val paymentProvider: String,

    val expireMonth: Int,
    val expireYear: Int
)
