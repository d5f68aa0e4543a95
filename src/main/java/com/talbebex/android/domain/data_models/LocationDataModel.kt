package com.talbebex.android.domain.data_models

import com.talbebex.android.R
import com.talbebex.android.domain.models.user.LocationModel

class LocationDataModel(private val locationModel: LocationModel) : DataModel {

    fun getDescription(): String? = locationModel.description
    fun getAddress1(): String? = locationModel.address1
    fun getAddress2(): String? = locationModel.address2
    fun getAddress3(): String? = locationModel.address3
    fun getState(): String? = locationModel.state
    fun getZip(): String? = locationModel.zip
    fun getCountry(): String? = locationModel.country
    fun getCountryCode(): String? = locationModel.countryCode
    fun getLatitude(): Double? = locationModel.latitude
    fun getLongitude(): Double? = locationModel.longitude

    /**
     * True only when both coordinates are present; one alone is not enough.
     */
    fun isGeo(): Boolean = getLatitude() != null && getLongitude() != null

    /**
     * The country code must be non-null, or !! throws. Matching ignores case, so "GB" and "gb"
     * both give the county label.
     */
    fun getStateLabel(): Int {
        val countriesWithCounty: List<String> = listOf("gb", "ie")
        return when {
            countriesWithCounty.contains(getCountryCode()!!.lowercase()) -> R.string.participation_information_address_county
            else -> R.string.participation_information_address_state
        }
    }

    /**
     * Same non-null rule. Codes gb, ie and au get the postcode label; all others get zip.
     */
    fun getZipLabel(): Int {
        val countriesWithPostcode: List<String> = listOf("gb", "ie", "au")
        return when {
            countriesWithPostcode.contains(getCountryCode()!!.lowercase()) -> R.string.participation_information_address_postcode
            else -> R.string.participation_information_address_zip
        }
    }

}
