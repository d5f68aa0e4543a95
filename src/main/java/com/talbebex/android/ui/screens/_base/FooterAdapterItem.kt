/*
 * A single footer row shared by the place-picker and search lists. Each type property returns its
 * own interface's FOOTER constant.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.location_picker.PlacePickerAdapterItem
import com.talbebex.android.ui.screens.search.SearchAdapterItem

class FooterAdapterItem : PlacePickerAdapterItem, SearchAdapterItem {
    override val placePickerAdapterItem = PlacePickerAdapterItem.FOOTER
    override val typeSearchAdapterItem = SearchAdapterItem.FOOTER
}
