/*
 * Shows picked-place results followed by one footer row. setItems appends a FooterAdapterItem to
 * each list it receives. Each row's own placePickerAdapterItem value sets its view type, which
 * selects either a PlacePickerVieHolder wired to onPlaceClicked or a plain footer layout holder.
 */
package com.talbebex.android.ui.screens.location_picker

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.screens._base.FooterAdapterItem

class PlacePickerAdapter(
    val onPlaceClicked: (PickedPlaceResult) -> Unit
) : CoreAdapter<PlacePickerAdapterItem>() {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PlacePickerAdapterItem> =
        when (viewType) {
            PlacePickerAdapterItem.ITEM -> PlacePickerVieHolder(parent, onPlaceClicked)
            PlacePickerAdapterItem.FOOTER -> ViewHolder<PlacePickerAdapterItem>(R.layout.place_picker_item_footer, parent)
            else -> throw RuntimeException("Current type $viewType not supported")
        }

    override fun getItemViewType(position: Int): Int {
        return items[position].placePickerAdapterItem
    }

    override fun setItems(items: List<PlacePickerAdapterItem>) {
       // Appends to a copy, so the caller's list is left unchanged; an empty input still shows the
       // footer row.
       super.setItems(items.toMutableList().apply { add(FooterAdapterItem()) })
    }
}
