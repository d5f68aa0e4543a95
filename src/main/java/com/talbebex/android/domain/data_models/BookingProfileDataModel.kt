/*
 * Wraps a user profile as a selectable row in the booking-profile list, tagged with the ITEM row
 * type.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectAdapterItem

data class BookingProfileDataModel(private val userProfileModel: UserProfileModel) : DataModel, BookingProfileSelectAdapterItem {
    override val typeBookingProfileSelectAdapterItem = BookingProfileSelectAdapterItem.ITEM

    /**
     * Builds a new UserProfileDataModel on every read instead of caching one.
     */
    val userProfileDataModel: UserProfileDataModel
        get() {
            return UserProfileDataModel(userProfileModel)
        }
}
