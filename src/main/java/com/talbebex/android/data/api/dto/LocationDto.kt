/*
 * Describes an address with optional coordinates; every field defaults to null, and isEmpty is
 * true only when all nine are null.
 */
package com.talbebex.android.data.api.dto

data class LocationDto(
    val description: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val geo: Geo? = null
) {
    /**
     * isEmpty checks only whether geo is null, so Geo(null, null) still makes a location
     * non-empty.
     */
    data class Geo(
        val latitude: Double? = null,
        val longitude: Double? = null
    )

    /** True only when no address data is present. */
    fun isEmpty(): Boolean =
        description == null && address1 == null && address2 == null &&
        address3 == null && state == null && zip == null &&
        country == null && countryCode == null && geo == null
}
