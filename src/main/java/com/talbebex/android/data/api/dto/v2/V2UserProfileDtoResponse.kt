/*
 * Wraps a single v2 user profile, which may be absent, in a response.
 */
package com.talbebex.android.data.api.dto.v2

data class V2UserProfileDtoResponse(
    val userProfile: V2UserProfileDto?)
