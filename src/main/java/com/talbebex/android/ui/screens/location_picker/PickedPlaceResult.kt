/*
 * Holds one place picked or suggested in the location picker. It is Parcelable, so it can travel
 * in a Bundle or Intent, and its defaults of empty strings and nulls cover the fields that
 * autocomplete results don't fill.
 */
package com.talbebex.android.ui.screens.location_picker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PickedPlaceResult(
        val placeName: String = "",
        val placePrimary: String = "",
        val placeSecondary: String = "",
        val placeId: String = "",
        val countryCode: String? = null,
        val location: Location? = null
) : Parcelable, PlacePickerAdapterItem {
    /**
     * Reports the ITEM kind, so the picker adapter can tell these rows apart from its other item
     * types.
     */
    override val placePickerAdapterItem: Int
        get() = PlacePickerAdapterItem.ITEM

    /**
     * Coordinates in degrees. The whole Location is null when the place had no location.
     */
    @Parcelize
    data class Location(
            val latitude: Double,
            val longitude: Double
    ) : Parcelable
}
