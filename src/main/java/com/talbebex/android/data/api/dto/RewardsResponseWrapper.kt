package com.talbebex.android.data.api.dto

/**
 * DTO for rewards response wrapper.
 */
class RewardsResponseWrapper(
    var rewardPoints: List<RewardPointsDto>?,
    var partnerRewards: List<PartnerRewardDto>?,
    var claimedRewards: List<PartnerRewardDto>?,
    var partnerReward: PartnerRewardDto?
)
