/*
 * A data-free event booking list row whose type reports EventBookingListAdapterItem.LOADING.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.events.booking.list.legacy.EventBookingListAdapterItem

class LoadingAdapterItem : EventBookingListAdapterItem {
    override val typeEventBookingListAdapter: Int
        get() = EventBookingListAdapterItem.LOADING
}
