/*
 * Builds user-profile domain models from DTOs, either fresh with fixed defaults or merged onto an
 * existing model. Both paths set location to "" and never read a location from the DTO. The two
 * paths differ in how missing fields are filled: the fresh path supplies defaults, while the merge
 * path keeps the values already on the existing model.
 */
package com.talbebex.android.domain.mappers

import com.google.gson.Gson
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.models.user.UserProfileModel

/**
 * The constructor takes a LocationMapper and a Gson, but neither method here reads either one.
 */
class UserMapper(
    val locationMapper: LocationMapper,
    val gson: Gson
) {

    /**
     * Missing fields become 0, "" or false. visibility defaults to 0 here, not the 3 used for
     * providers. location is always "", and imageSlug and parentStatus pass through unchanged.
     */
    fun mapToUserProfileModel(dto: UserProfileDto): UserProfileModel {
        // For example, a DTO with id, rewardPoints and isInstructor null gives id 0, rewardPoints
        // 0 and isInstructor false. Only null triggers a default, so an empty firstName stays "".
        return UserProfileModel(
            id = dto.id ?: 0,
            created = dto.created ?: 0,
            gcStatus = dto.gcStatus ?: 0,
            objectScope = dto.objectScope ?: 0,
            updated = dto.updated ?: 0,
            visibility = dto.visibility ?: 0,
            firstName = dto.firstName ?: "",
            lastName = dto.lastName ?: "",
            defaultPicture = dto.defaultPicture ?: "",
            bio = dto.bio ?: "",
            location = "",
            emailAddress = dto.emailAddress ?: "",
            countryCode = dto.countryCode ?: "",
            rewardPoints = dto.rewardPoints ?: 0,
            isInstructor = dto.isInstructor ?: false,
            excludeFromSearch = dto.excludeFromSearch ?: false,
            imageSlug = dto.imageSlug,
            parentStatus = dto.parentStatus
        )
    }

    /**
     * A null DTO field keeps the old value, id included. location is always reset to "" and
     * objectScope to 0, whatever either input holds. The old model comes first here, the reverse
     * of ProviderMapper.updateOldValus.
     */
    fun updateOldValues(oldUserProfile: UserProfileModel, newUserProfile: UserProfileDto): UserProfileModel {
        // Only null falls back to the old value; an empty string or false in the DTO overwrites
        // it. For example, rewardPoints null with an old value of 120 keeps 120, while bio = ""
        // clears the old bio.
        return UserProfileModel(
            id = newUserProfile.id ?: oldUserProfile.id,
            created = newUserProfile.created ?: oldUserProfile.created,
            gcStatus = newUserProfile.gcStatus ?: oldUserProfile.gcStatus,
            objectScope = 0,
            updated = newUserProfile.updated ?: oldUserProfile.updated,
            visibility = newUserProfile.visibility ?: oldUserProfile.visibility,
            firstName = newUserProfile.firstName ?: oldUserProfile.firstName,
            lastName = newUserProfile.lastName ?: oldUserProfile.lastName,
            defaultPicture = newUserProfile.defaultPicture ?: oldUserProfile.defaultPicture,
            bio = newUserProfile.bio ?: oldUserProfile.bio,
            location = "",
            emailAddress = newUserProfile.emailAddress ?: oldUserProfile.emailAddress,
            countryCode = newUserProfile.countryCode ?: oldUserProfile.countryCode,
            rewardPoints = newUserProfile.rewardPoints ?: oldUserProfile.rewardPoints,
            isInstructor = newUserProfile.isInstructor ?: oldUserProfile.isInstructor,
            excludeFromSearch = newUserProfile.excludeFromSearch ?: oldUserProfile.excludeFromSearch,
            imageSlug = newUserProfile.imageSlug ?: oldUserProfile.imageSlug,
            parentStatus = newUserProfile.parentStatus ?: oldUserProfile.parentStatus
        )
    }
}
