/*
 * Binds one place result to a list row, showing its primary and secondary names and passing taps
 * to the onPlaceClicked callback.
 */
package com.talbebex.android.ui.screens.location_picker

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class PlacePickerVieHolder(viewGroup: ViewGroup, val onPlaceClicked: (PickedPlaceResult) -> Unit)
    : CoreAdapter.ViewHolder<PickedPlaceResult>(R.layout.place_picker_item, viewGroup) {
    val tvName by lazy {
        itemView.findViewById<TextView>(R.id.location_fragment_item_tv_name)
    }
    val tvNameSecondary by lazy {
        itemView.findViewById<TextView>(R.id.location_fragment_item_tv_name_secondary)
    }

    override fun show(data: PickedPlaceResult, position: Int, totalSize: Int) {
        // The listener is set again on every bind, so a reused row reports its current item.
        itemView.setOnClickListener { onPlaceClicked(data) }
        tvName.text = data.placePrimary
        tvNameSecondary.text = data.placeSecondary
    }
}
