/*
 * Row-kind contract: each adapter item reports FOOTER or ITEM for view-type dispatch.
 */
package com.talbebex.android.ui.screens.location_picker

interface PlacePickerAdapterItem {
    companion object {
        const val FOOTER: Int = 1
        const val ITEM: Int = 2
    }

    val placePickerAdapterItem: Int
}
