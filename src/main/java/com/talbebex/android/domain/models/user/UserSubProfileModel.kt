package com.talbebex.android.domain.models.user

/**
 * Being a data class, instances with equal userId and subProfileId compare equal.
 */
data class UserSubProfileModel(
    val userId: Long,
    val subProfileId: Long
)
