package com.talbebex.android.domain.models.provider

/**
 * id defaults to 0 when omitted; only userId and providerId are required.
 */
class ProviderFollowerModel(
    val userId: Long,
    val providerId: Long,

    val id: Long = 0,
) {
}
