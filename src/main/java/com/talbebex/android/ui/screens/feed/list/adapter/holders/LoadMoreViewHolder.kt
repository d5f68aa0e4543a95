/*
 * Renders a load-more row whose tap starts an endlessly spinning icon and then hands the running
 * animation, together with the feed entry, to the supplied callback.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.ViewGroup
import android.widget.ImageView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.wigets.ReverseInterpolator

class LoadMoreViewHolder(parent: ViewGroup, val onLoadMoreClicked: (RotateAnimation, FeedEntryDataModel) -> Unit) : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_load_more, parent) {

    val imageView: ImageView by lazy {
        itemView.findViewById(R.id.post_load_more_icon) as ImageView
    }

    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    fun init(feed: FeedEntryDataModel) {
        itemView.setOnClickListener {
            // Ignore clicks while the loading spinner is already running
            if (imageView.animation == null) {
                // Pivots of 0.5 relative to the icon's own size rotate it about its centre, one
                // full turn per 1000 ms, repeating until cancelled.
                val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.repeatMode = Animation.RESTART
                animation.repeatCount = Animation.INFINITE
                animation.duration = 1000
                animation.interpolator = ReverseInterpolator()
                imageView.startAnimation(animation)

                // The callback runs after the animation is attached, so imageView.animation is
                // already non-null and further taps are ignored until something clears it.
                onLoadMoreClicked(animation, feed)
            }
        }
    }
}
