/*
 * Binds a provider to a grid cell by loading its logo into the cell's single image. A tap hands
 * the bound provider model to the callback.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.view.ViewGroup
import android.widget.ImageView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

class GridProviderViewHolder(layoutId: Int, viewGroup: ViewGroup, val onClickListener: (ProviderProfileDataModel) -> Unit) : CoreAdapter.ViewHolder<ProviderProfileDataModel>(layoutId, viewGroup) {

    val image: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.network_gym_item_image)
    }

    override fun show(data: ProviderProfileDataModel, position: Int, totalSize: Int) {
        data.logoImage.prepare()
                .into(image)
        // Reset on every bind so a recycled cell reports its current provider.
        itemView.setOnClickListener {
            onClickListener(data)
        }
    }
}
