/*
 * Room entity for a stored payment card, keyed by a string id, with brand, provider and expiry.
 */
package com.talbebex.android.domain.models.booking

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
open class PaymentCardModel(
    @PrimaryKey val id: String,
    val description: String,
    val brand: String,
    val paymentProvider: String,

    val expireMonth: Int,
    val expireYear: Int
)
