/*
 * Exposes a location's address fields and coordinates, and picks country-specific string resources
 * for the state and postal-code field labels.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.R
import com.talbebex.android.domain.models.user.LocationModel

class LocationDataModel(private val locationModel: LocationModel) : DataModel {

    val description: String get() = locationModel.description
    val address1: String get() = locationModel.address1
    val address2: String get() = locationModel.address2
    val address3: String get() = locationModel.address3
    val state: String get() = locationModel.state
    val zip: String get() = locationModel.zip
    val country: String get() = locationModel.country
    val countryCode: String get() = locationModel.countryCode
    val latitude: Double? get() = locationModel.latitude
    val longitude: Double? get() = locationModel.longitude

    /**
     * True only when both coordinates are present.
     */
    val isGeo: Boolean get() = latitude != null && longitude != null

    /**
     * The country code is compared in lower case, so "GB" and "gb" both select the county label.
     * Any other code gets the state label.
     */
    fun getStateLabel(): Int {
        val countriesWithCounty: List<String> = listOf("gb", "ie")
        return when {
            countriesWithCounty.contains(countryCode!!.lowercase()) -> R.string.participation_information_address_county
            else -> R.string.participation_information_address_state
        }
    }

    /**
     * Same rule with "au" added, so "AU" selects the postcode label and "us" the zip label.
     */
    fun getZipLabel(): Int {
        val countriesWithPostcode: List<String> = listOf("gb", "ie", "au")
        return when {
            countriesWithPostcode.contains(countryCode!!.lowercase()) -> R.string.participation_information_address_postcode
            else -> R.string.participation_information_address_zip
        }
    }

}
