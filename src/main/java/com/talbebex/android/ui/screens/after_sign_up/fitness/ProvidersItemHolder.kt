/*
 * Binds one fitness provider row with its logo, name, a location line and a check mark. Clicking
 * the row passes both the provider and this holder to the callback, and the holder's select method
 * shows or clears the check mark. The location line uses the branch when it is set and otherwise
 * falls back to the provider's location. The line is hidden when it ends up empty.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

class ProvidersItemHolder(layoutId: Int, viewGroup: ViewGroup, val onItemClickListener: (ProviderProfileDataModel, ProvidersItemHolder) -> Unit) : CoreAdapter.ViewHolder<ProviderProfileDataModel>(layoutId, viewGroup) {
    val logoImageView by lazy { itemView.findViewById(R.id.fitness_provider_item_iv_logo) as ImageView }
    val nameTextView by lazy { itemView.findViewById(R.id.fitness_provider_item_tv_name) as TextView }
    val locationTextView by lazy { itemView.findViewById(R.id.fitness_provider_item_tv_location) as TextView }
    val checkedView by lazy { itemView.findViewById(R.id.fitness_provider_item_tv_checked) as TextView }

    override fun show(data: ProviderProfileDataModel, position: Int, totalSize: Int) {
        data.logoImage.prepare().into(logoImageView)
        nameTextView.text = data.name
        // Cleared first because holders are reused, so a previous row's location cannot linger
        // when this provider has none.
        locationTextView.text = ""

        if (data.branch.isNotEmpty()) {
            locationTextView.text = data.branch
        } else
            data.location.doIfPresent {
                val moreLocations = if (it.zip.isNullOrEmpty()) "" else ", " + it.zip
                if (!it.address3.isNullOrEmpty()) {
                    locationTextView.text = it.address3 + moreLocations
                }
                // Both checks can fire, and a set state overwrites address3: address3 "Main St",
                // state "CA", zip "90210" shows "CA, 90210".
                if (!it.state.isNullOrEmpty()) {
                    locationTextView.text = it.state + moreLocations
                }
            }.bindSubscribe()

        locationTextView.visible(locationTextView.text.isNotEmpty())

        itemView.setOnClickListener { onItemClickListener.invoke(data, this) }
    }

    fun select(isSelected: Boolean) {
        if (isSelected)
            checkedView.text = itemView.resources.getString(R.string.icon_checked)
        else
            checkedView.text = ""
    }
}
