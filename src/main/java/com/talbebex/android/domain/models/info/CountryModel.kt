package com.talbebex.android.domain.models.info

/**
 * Country settings held as plain strings and flags; every field is required, none nullable.
 */
data class CountryModel(
    val countryCode: String,
    val currencyCode: String,
    val currencySymbol: String,
    val locale: String,
    val name: String,
    val rewardsAvailable: Boolean,
    val timezone: String,
    val vatApplicable: Boolean
)
