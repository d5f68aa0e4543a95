/*
 * Partner reward picture; prepare sets the reward placeholder drawable as both placeholder and
 * error image on loadPartnerReward's request.
 */
package com.talbebex.android.base.images

import com.talbebex.android.R
import com.talbebex.android.base.images.ImageLoader.RequestBuilder
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.injector

class PartnerRewardImage(val rewardId: Long, val pictureId: String) : Image {
    override fun prepare(): RequestBuilder = injector.imageLoader
            .loadPartnerReward(this)
            .placeholder(R.drawable.ic_reward_placeholder)
            .error(R.drawable.ic_reward_placeholder)
}
