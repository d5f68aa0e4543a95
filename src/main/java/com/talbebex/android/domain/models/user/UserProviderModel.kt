package com.talbebex.android.domain.models.user

/**
 * When not given, id defaults to 0 and isAdmin to false.
 */
class UserProviderModel(
    val userId: Long,
    val providerId: Long,
    val isAdmin: Boolean = false,
    val id: Long = 0
)
