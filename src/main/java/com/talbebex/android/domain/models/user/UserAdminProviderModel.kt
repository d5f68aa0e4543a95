package com.talbebex.android.domain.models.user

/**
 * Omitting id gives 0; generated equality still compares id too.
 */
data class UserAdminProviderModel(
    val userId: Long,
    val providerId: Long,
    val id: Long = 0
)
