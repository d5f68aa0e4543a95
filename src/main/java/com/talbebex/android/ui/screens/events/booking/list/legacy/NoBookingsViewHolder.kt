/*
 * Holds a NoEventBookingsAdapterItem row, handing R.layout.no_bookings_item and the parent to
 * CoreAdapter.ViewHolder.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class NoBookingsViewHolder(val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<NoEventBookingsAdapterItem>(R.layout.no_bookings_item, viewGroup)
