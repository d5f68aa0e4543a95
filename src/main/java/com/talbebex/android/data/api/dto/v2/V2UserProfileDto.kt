/*
 * Holds a v2 API user profile, in which every field but gcStatus is nullable, and converts it to
 * the older UserProfileDto shape. The conversion runs in a getter, so each access builds a new
 * UserProfileDto. Fields such as gyms, trainerAt, birthday and location are not carried over.
 */
package com.talbebex.android.data.api.dto.v2

import com.talbebex.android.data.api.dto.ItemVisibilityDto
import com.talbebex.android.data.api.dto.MyNetworkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.ProvidersDto
import com.talbebex.android.data.api.dto.UserProfileDto

/**
 * The compat arguments are positional, so their order must track the UserProfileDto constructor.
 * userType maps to true only for exactly "pro", and a null userType gives false. A rewardPoints
 * value of "3000000000" overflows Int and becomes 0.
 */
data class V2UserProfileDto(
    val id: Long?,
    val updated: Long?,
    val scope: Int?,
    val allowedScope: Int?,
    val visibility: Int?,
    val firstname: String?,
    val lastname: String?,
    val defaultPicture: String?,
    val disabled: String?,
    val gender: String?,
    val username: String?,
    val emailAddress: String?,
    val itemVisibility: ItemVisibilityDto?,
    val birthday: String?,
    val emailNotifications: Int?,
    val myInterests: List<Long>?,
    val myNetwork: MyNetworkDto?,
    val gyms: ProvidersDto?,
    val bio: String?,
    val userType: String?,
    val trainerAt: List<ProviderProfileDto>?,
    val location: String?,
    val rewardPoints: String?,
    val countryCode: String?,
    val gcStatus: Int) {
    // Maps this profile onto the older UserProfileDto shape; reward points that are missing or not numeric become 0.
    val userProfileCompat: UserProfileDto
        get() =
        UserProfileDto(
            updated,
            gcStatus,
            id,
            scope,
            updated,
            visibility,
            firstname,
            lastname,
            defaultPicture,
            bio,
            emailAddress,
            countryCode,
            rewardPoints?.toIntOrNull() ?: 0,
            userType == "pro",
            null,
            null,
            null,
            null,
            null,
        )
}
