package com.talbebex.android.data.api.dto

/** Saved Card */
data class CardDto(
    val brand: String?,
    val description: String?,
    val expireYear: Int?,
    val expireMonth: Int?,
    val id: String?,
    val paymentProvider: String?
)
