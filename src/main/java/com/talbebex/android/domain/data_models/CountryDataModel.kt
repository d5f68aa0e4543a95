/*
 * Exposes a country's codes, currency, locale, name, timezone and rewards and VAT flags by reading
 * each value from the wrapped CountryModel on every access.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.info.CountryModel

class CountryDataModel(val countryModel: CountryModel
) {

    val countryCode
        get() = countryModel.countryCode

    val currencyCode
        get() = countryModel.currencyCode

    val currencySymbol
        get() = countryModel.currencySymbol

    val locale
        get() = countryModel.locale

    val name
        get() = countryModel.name

    val rewardsAvailable
        get() = countryModel.rewardsAvailable

    val timezone
        get() = countryModel.timezone

    val vatApplicable
        get() = countryModel.vatApplicable
}
