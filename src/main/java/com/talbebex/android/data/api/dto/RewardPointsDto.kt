package com.talbebex.android.data.api.dto

import com.talbebex.android.data.api.dto.v2.V2EventDto
import com.talbebex.android.data.api.dto.v2.V2UserProfileDto

/**
 * DTO for a reward points record.
 * Note: partnerRewards and claimedRewards arrays contain PartnerRewardDto, not RewardPointsDto
 */
class RewardPointsDto(
    var id: Long?,
    var rewardPoints: Int?,
    var description: String?,
    var date: String?,
    var userProfile: V2UserProfileDto?,
    var gymProfile: ProviderProfileDto?,
    var eventItem: V2EventDto?,
    val partnerReward: PartnerRewardDto?
)
