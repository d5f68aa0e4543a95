/*
 * Carries one user's profile fields, and every field is nullable, so callers must null-check each
 * value before use.
 */
package com.talbebex.android.data.api.dto

/**
 * As a data class, equals, hashCode and copy cover all nineteen fields.
 */
data class UserProfileDto(
    val created: Long?,
    val gcStatus: Int?,
    val id: Long?,
    val objectScope: Int?,
    val updated: Long?,
    val visibility: Int?,
    val firstName: String?,
    val lastName: String?,
    val defaultPicture: String?,
    val bio: String?,
    val emailAddress: String?,
    val countryCode: String?,
    val rewardPoints: Int?,
    val isInstructor: Boolean?,
    val locationHome: com.talbebex.android.data.api.dto.LocationDto?,
    val locationWork: com.talbebex.android.data.api.dto.LocationDto?,
    val excludeFromSearch: Boolean?,
    val imageSlug: String?,
    val parentStatus: String?
)
