/*
 * Carries a user profile update in which every field defaults to null, so a caller can set only
 * some of them.
 */
package com.talbebex.android.domain.models.user

import com.talbebex.android.ui.screens.location_picker.PickedPlaceResult

/**
 * newPhotoId and countryCode are var, so they can be filled in after construction.
 */
class UpdateUserProfileModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val bio: String? = null,
    val interests: List<Long>? = null,
    val newHomeAddress: PickedPlaceResult? = null,
    val newWorkAddress: PickedPlaceResult? = null,
    val newPhotoPath: String? = null,
    val deleteOldUserImage: Boolean? = null,
    var newPhotoId: String? = null,
    var countryCode: String? = null,
    val excludeFromSearch: Boolean? = null
)
