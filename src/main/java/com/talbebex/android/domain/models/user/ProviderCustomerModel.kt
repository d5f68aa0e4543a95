package com.talbebex.android.domain.models.user

/**
 * id defaults to 0 when omitted, and data-class equality compares it.
 */
data class ProviderCustomerModel(
    val userId: Long,
    val providerId: Long,
    val id: Long = 0
)
