/*
 * Binds one partner reward to a list row, showing its logo, partner name, title, point count and a
 * pro badge. A lock icon follows a claimability stream on the reward. Tapping the row passes the
 * bound reward to the callback that the adapter supplies.
 */
package com.talbebex.android.ui.screens.rewards.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.PartnerRewardDataModel

class RewardItemViewHolder(
    viewGroup: ViewGroup,
    val onRewardClickListener: (PartnerRewardDataModel) -> Unit
) : CoreAdapter.ViewHolder<PartnerRewardDataModel>(R.layout.reward_partner_item, viewGroup) {

    /**
     * Each view is looked up on first access and then kept for the life of this holder, so
     * recycled rows skip repeated lookups.
     */
    val ivLogo: ImageView by lazy { itemView.findViewById<ImageView>(R.id.reward_partner_iv_logo) }

    val ivLock: ImageView by lazy { itemView.findViewById<ImageView>(R.id.reward_partner_iv_lock) }

    val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.reward_partner_tv_name) }

    val vPro: View by lazy { itemView.findViewById<View>(R.id.reward_partner_tv_pro) }

    val tvDescription: TextView by lazy { itemView.findViewById<TextView>(R.id.reward_partner_tv_reward) }

    val tvPointsCount: TextView by lazy { itemView.findViewById<TextView>(R.id.reward_partner_tv_points) }

    override fun show(data: PartnerRewardDataModel, position: Int, totalSize: Int) {
        data.assetSquareImage.prepare().into(ivLogo)
        tvName.text = data.partnerName
        tvDescription.text = data.title
        tvPointsCount.text = data.rewardPoints.toString()
        // Locked until the claim state says otherwise
        ivLock.visible(true)
        // Each emission hides the lock when the reward can be claimed and shows it otherwise, and
        // bindSubscribe attaches the subscription through CoreAdapter.
        data.canClaim
            .doOnNext { ivLock.visible(!it) }
            .bindSubscribe()
        vPro.visible(data.isAudiencePro)

        // The listener is set again on every show, so a recycled row reports the reward it now
        // displays rather than an earlier one.
        itemView.setOnClickListener { onRewardClickListener.invoke(data) }
    }

}
