/*
 * Binds one provider profile into a list row: name, logo or fallback image, branch location, a
 * mutual follower label and an optional disclosure icon. The follower count arrives asynchronously
 * from the injected MutualFollowerProvider and is subscribed through bindSubscribe, so the label
 * changes whenever the Observable emits. Tapping the row hands the bound profile to the injected
 * click listener.
 */
package com.talbebex.android.ui.screens.network

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

import io.reactivex.Observable

typealias OnGymClickListener = (ProviderProfileDataModel) -> Unit

/**
 * Supplies a stream of mutual follower counts for a profile; each emitted value re-renders the
 * mutual label in show.
 */
typealias MutualFollowerProvider = (ProviderProfileDataModel) -> Observable<Int>;

class ProviderViewHolder(
    viewGroup: ViewGroup,
    val onGymClickListener: OnGymClickListener,
    val mutualFollowersProvider: MutualFollowerProvider,
    layoutId: Int = R.layout.gym_item,
    val withDisclIndicatior: Boolean = false
) : CoreAdapter.ViewHolder<ProviderProfileDataModel>(layoutId, viewGroup) {

    /**
     * Each view is looked up on first access and then cached for the lifetime of this holder, so
     * rebinding reuses it.
     */
    val vImage by lazy { itemView.findViewById<ImageView>(R.id.network_gym_item_image) }
    val vName by lazy { itemView.findViewById<TextView>(R.id.network_gym_item_name) }
    val vMutual by lazy { itemView.findViewById<TextView>(R.id.network_gym_item_mutual) }
    val vLocation by lazy { itemView.findViewById<TextView>(R.id.network_gym_item_location) }
    val vDisclIndicatior by lazy { itemView.findViewById<ImageView>(R.id.gym_item_icon) }

    override fun show(data: ProviderProfileDataModel, position: Int, totalSize: Int) {
        vName.text = data.name
        bindSubscribe(mutualFollowersProvider(data)
            .doOnNext { mutualCount ->
                when {
                    // Zero hides the label, one uses the singular string, and any other count,
                    // e.g. 5, is formatted as "5" into the plural string.
                    mutualCount == 0 -> {
                        vMutual.visible(false)
                    }
                    mutualCount == 1 -> {
                        vMutual.setText(R.string.network_one_follower)
                        vMutual.visible(true)
                    }
                    else -> {
                        vMutual.visible(true)
                        vMutual.text = vMutual.context.getString(R.string.network_more_follower, mutualCount.toString())
                    }
                }
            })

        // A profile without a logo falls back to its default image, which is center-cropped.
        if (data.hasLogo) {
            data.logoImage.prepare().into(vImage)
        } else {
            data.defaultImage.prepare().centerCrop().into(vImage)
        }

        // Both branches set visibility so a recycled row never keeps the previous profile's branch
        // text.
        if (data.branch.isNotEmpty()) {
            vLocation.text = data.branch
            vLocation.visible(true)
        } else {
            vLocation.visible(false)
        }

        if (withDisclIndicatior.not()) {
            vDisclIndicatior.visibility = View.GONE
        } else {
            vDisclIndicatior.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind so it captures the currently shown profile.
        itemView.setOnClickListener { onGymClickListener(data) }
    }
}
