/*
 * Wraps a reward point record as a body row in the reward points list, forwarding its fields and
 * giving an image stream from whichever linked entity is set.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.R
import com.talbebex.android.base.images.DrawableImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.rewards.RewardPointModel
import com.talbebex.android.ui.screens.rewards.points.RewardPointAdapterItem
import io.reactivex.Observable

class RewardPointDataModel(val rewardPointModel: RewardPointModel) : DataModel, RewardPointAdapterItem {
    override val typeRewardPointAdapterItem = RewardPointAdapterItem.BODY

    val id: Long get() = rewardPointModel.id
    val rewardPoints: Int get() = rewardPointModel.rewardPoints
    val description: String get() = rewardPointModel.description
    val date: String get() = rewardPointModel.date

    val userId: Long get() = rewardPointModel.userId
    val providerId: Long get() = rewardPointModel.providerId
    val eventId: Long get() = rewardPointModel.eventId

    val partnerRewardId: Long get() = rewardPointModel.partnerRewardId

    /**
     * The first non-zero id wins, in the order user, provider, event; if all three are 0 it uses
     * the partner reward. For example, userId 0 and providerId 7 observe provider 7's logo. Each
     * branch falls back to its own placeholder drawable when the mapped image is null.
     */
    val image: Observable<Image> get() = when {
        userId != 0L -> dataManager().observeUserProfile(userId).map { it.ifNull?.image ?: DrawableImage(R.drawable.ic_user_placeholder) }
        providerId != 0L -> dataManager().observeProviderProfile(providerId).map { it.ifNull?.logoImage ?: DrawableImage(R.drawable.ui_default_gym_image) }
        eventId != 0L -> dataManager().observeEvent(eventId).map { it.ifNull?.image ?: DrawableImage(R.drawable.ui_default_gym_image) }
        else -> dataManager().observeUserReward(partnerRewardId).map { it.ifNull?.assetSquareImage ?: DrawableImage(R.drawable.ic_reward_placeholder) }
    }
}
