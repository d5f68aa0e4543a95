/*
 * Binds one reward point entry into a list row: its description, its point count and an image that
 * arrives asynchronously.
 */
package com.talbebex.android.ui.screens.rewards.points

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.RewardPointDataModel

class RewardPointViewHolder(viewGroup: ViewGroup) :
    CoreAdapter.ViewHolder<RewardPointDataModel>(R.layout.reward_points_item, viewGroup) {

    /**
     * Each view is looked up once, on first access, and then cached.
     */
    val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.reward_point_item_image) }
    val title: TextView by lazy { itemView.findViewById<TextView>(R.id.reward_point_item_text) }
    val points: TextView by lazy { itemView.findViewById<TextView>(R.id.reward_point_item_points_count) }

    override fun show(data: RewardPointDataModel, position: Int, totalSize: Int) {
        title.text = data.description
        points.text = data.rewardPoints.toString()
        // Each value emitted by data.image is prepared and loaded into image, and the resulting
        // subscription is handed to bindSubscribe instead of being held here.
        bindSubscribe(data.image.doOnNext{ it.prepare().into(image) })
    }
}
