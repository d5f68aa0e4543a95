package com.talbebex.android.data.api.dto

/** 국가 정보 */
class CountryDto(
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val locale: String? = null,
    val name: String? = null,
    val rewardsAvailable: Boolean? = null,
    val timezone: String? = null,
    val vatApplicable: Boolean? = null
)
