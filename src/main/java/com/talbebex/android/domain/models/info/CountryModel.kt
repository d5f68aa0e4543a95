/*
 * Room entity for a country, keyed by its code, with currency, locale, timezone, rewards and VAT
 * flags.
 */
package com.talbebex.android.domain.models.info

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CountryModel(
    @PrimaryKey val countryCode: String,
    val currencyCode: String,
    val currencySymbol: String,
    val locale: String,
    val name: String,
    val rewardsAvailable: Boolean,
    val timezone: String,
    val vatApplicable: Boolean
)
