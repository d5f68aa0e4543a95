/*
 * Row contract for the event list, where typeEventListAdapterItem selects the holder: 0 header, 1
 * date, 2 event.
 */
package com.talbebex.android.ui.screens.events.list

interface EventListAdapterItem {
    companion object {
        const val HEADER = 0
        const val DATE = 1
        const val EVENT = 2
    }
    val typeEventListAdapterItem: Int
}
