/*
 * Holds user profiles in two lists, one sent and one received.
 */
package com.talbebex.android.data.api.dto

data class UserPendingNetworksDto(
    val sent: List<UserProfileDto>,
    val received: List<UserProfileDto>
)
