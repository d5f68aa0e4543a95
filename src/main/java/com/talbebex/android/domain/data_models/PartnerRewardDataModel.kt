/*
 * Exposes a partner reward model's fields to the rewards list and adds derived state: whether it
 * is claimed, whether it targets the pro audience, and image wrappers for its two assets. canClaim
 * compares the current user's reward points with this reward's cost and re-emits each time the
 * observed user profile changes.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.images.PartnerRewardImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import com.talbebex.android.ui.screens.rewards.list.RewardsAdapterItem

import io.reactivex.Observable

class PartnerRewardDataModel(
    val partnerRewardModel: PartnerRewardModel
) : DataModel, RewardsAdapterItem {

    val id: Long
        get() = partnerRewardModel.id

    val status: Int
        get() = partnerRewardModel.status

    val audience: Int
        get() = partnerRewardModel.audience

    val rewardPoints: Int
        get() = partnerRewardModel.rewardPoints

    val partnerName: String?
        get() = partnerRewardModel.partnerName

    val title: String
        get() = partnerRewardModel.title

    val descriptionShort: String?
        get() = partnerRewardModel.descriptionShort

    val descriptionLong: String?
        get() = partnerRewardModel.descriptionLong

    val descriptionRedemption: String?
        get() = partnerRewardModel.descriptionRedemption

    val assetSquare: String
        get() = partnerRewardModel.assetSquare

    val assetWide: String
        get() = partnerRewardModel.assetWide

    val dateStart: Long
        get() = partnerRewardModel.dateStart

    val dateEnd: Long
        get() = partnerRewardModel.dateEnd

    val redemptionCode: String?
        get() = partnerRewardModel.redemptionCode

    val redemptionUrl: String
        get() = partnerRewardModel.redemptionUrl

    val dateClaimed: Long
        get() = partnerRewardModel.dateClaimed

    /**
     * A dateClaimed of 0 means unclaimed; any other value counts as claimed.
     */
    val isClaimed: Boolean
        get() = dateClaimed != 0L

    val isAudiencePro: Boolean
        get() = audience == PartnerRewardModel.AUDIENCE_PRO

    /**
     * Reads the current login user id on each access and drops empty Optionals. It emits true when
     * the user's points reach the cost, e.g. 500 points against a 500-point reward gives true and
     * 499 gives false.
     */
    val canClaim: Observable<Boolean>
        get() = dataManager().observeUserProfile(
            dataManager().getCurrentLoginUserId()
        ).filterOutOptional().map { it.rewardPoints >= rewardPoints }

    /**
     * Every instance is a body row in the rewards adapter.
     */
    override val typeRewardsAdapterItem: Int get() = RewardsAdapterItem.BODY

    /**
     * Both images pair the reward id with the matching asset string.
     */
    val assetWideImage: Image
        get() = PartnerRewardImage(id, assetWide)

    val assetSquareImage: Image
        get() = PartnerRewardImage(id, assetSquare)
}
