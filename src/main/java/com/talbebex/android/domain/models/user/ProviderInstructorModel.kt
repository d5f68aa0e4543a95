package com.talbebex.android.domain.models.user

/**
 * When omitted, id is 0; equals and hashCode include id.
 */
data class ProviderInstructorModel(
    val userId: Long,
    val providerId: Long,
    val id: Long = 0
)
