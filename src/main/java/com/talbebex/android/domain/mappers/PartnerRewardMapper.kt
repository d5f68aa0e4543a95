/*
 * Converts partner reward and reward point DTOs into domain models, replacing missing values with
 * defaults. Missing strings become "", counts become 0, a missing status becomes 1, and missing
 * nested profile ids become 0. A missing id is not defaulted; the !! makes mapping throw
 * NullPointerException instead.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.PartnerRewardDto
import com.talbebex.android.data.api.dto.RewardPointsDto
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import com.talbebex.android.domain.models.rewards.RewardPointModel

class PartnerRewardMapper() {

    fun mapToPartnerRewardModel(partnerRewardDto: PartnerRewardDto): PartnerRewardModel {
        // The three date fields are multiplied by 1000, so 1,700,000,000 becomes
        // 1,700,000,000,000. A missing date becomes 0, and 0 times 1000 is still 0.
        return PartnerRewardModel(
            id = partnerRewardDto.id!!,
            status = partnerRewardDto.status ?: 1,
            audience = partnerRewardDto.audience ?: 0,
            rewardPoints = partnerRewardDto.rewardPoints ?: 0,
            partnerName = partnerRewardDto.partnerName ?: "",
            title = partnerRewardDto.title ?: "",
            descriptionShort = partnerRewardDto.descriptionShort ?: "",
            descriptionLong = partnerRewardDto.descriptionLong ?: "",
            descriptionRedemption = partnerRewardDto.descriptionRedemption ?: "",
            assetSquare = partnerRewardDto.assetSquare ?: "",
            assetWide = partnerRewardDto.assetWide ?: "",
            dateStart = (partnerRewardDto.dateStart ?: 0L) * 1000L,
            dateEnd = (partnerRewardDto.dateEnd ?: 0L) * 1000L,
            redemptionCode = partnerRewardDto.redemptionCode ?: "",
            redemptionUrl = partnerRewardDto.redemptionUrl ?: "",
            dateClaimed = (partnerRewardDto.dateClaimed ?: 0L) * 1000L
        )
    }

    fun mapToRewardPoint(rewardPointsDto: RewardPointsDto): RewardPointModel {
        // Unlike the partner reward dates, date stays a string with no scaling. The user, gym,
        // event and partner reward links are reduced to their ids.
        return RewardPointModel(
            id = rewardPointsDto.id!!,
            rewardPoints = rewardPointsDto.rewardPoints ?: 0,
            description = rewardPointsDto.description ?: "",
            date = rewardPointsDto.date ?: "",
            userId = rewardPointsDto.userProfile?.id ?: 0L,
            providerId = rewardPointsDto.gymProfile?.id ?: 0L,
            eventId = rewardPointsDto.eventItem?.id ?: 0L,
            partnerRewardId = rewardPointsDto.partnerReward?.id ?: 0L
        )
    }

    /**
     * Maps each element in order, and an empty list gives an empty list. One element with a null
     * id throws, and that aborts the whole list.
     */
    fun mapToPartnerRewardModel(list: List<PartnerRewardDto>): List<PartnerRewardModel> {
        return list.map { mapToPartnerRewardModel(it) }
    }
}
