/*
 * Carries a partner reward offer: points, descriptions, image assets, start and end dates, and
 * redemption details.
 */
package com.talbebex.android.data.api.dto

/**
 * A plain class, not a data class, so equality is by reference; every field defaults to null, so
 * any of them may be omitted.
 */
class PartnerRewardDto(
    val id: Long? = null,
    val status: Int? = null,
    val audience: Int? = null,
    val rewardPoints: Int? = null,
    val partnerName: String? = null,
    val title: String? = null,
    val descriptionShort: String? = null,
    val descriptionLong: String? = null,
    val descriptionRedemption: String? = null,
    val assetSquare: String? = null,
    val assetWide: String? = null,
    val dateStart: Long? = null,
    val dateEnd: Long? = null,
    val redemptionCode: String? = null,
    val redemptionUrl: String? = null,
    val dateClaimed: Long? = null
)
