/*
 * Pairs a status with user and gym profiles, each possibly null.
 */
package com.talbebex.android.data.api.dto

class HomeGymStatusResponseWrapper(
    val status: String?,
    val userProfile: UserProfileDto?,
    val gymProfile: ProviderProfileDto?
)
